/*
 * Holds one place's address details; identifier, formatted text and coordinates are required, and
 * every other component may be null.
 */
package cl.belbetor.ecommerce.ui.address.model

/**
 * Only streetNumber is var, so it can change after construction.
 */
data class PlaceDetailPresentation(
    val formattedAddress: String,
    val placeId: String,
    val latLong: LatLongPresentation,
    val countryShort: String?,
    val countryLong: String?,
    val postalCode: String?,
    val areaLevel1: String?,
    val areaLevel2: String?,
    var streetNumber: String?,
    val streetName: String?,
    val region: String?,
)
