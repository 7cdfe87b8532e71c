/*
 * Turns a Google Places or Geocoding place into the app's PlaceDetailPresentation, picking address
 * parts out of the component list by their type.
 */
package cl.belbetor.ecommerce.domain.usecases.googleplace

import cl.belbetor.ecommerce.data.sources.googleplace.entities.AddressComponentResponse
import cl.belbetor.ecommerce.data.sources.googleplace.entities.PlaceResponse
import cl.belbetor.ecommerce.ui.address.model.LatLongPresentation
import cl.belbetor.ecommerce.ui.address.model.PlaceDetailPresentation

/** A Google place with its address components by type. */
fun PlaceResponse.toPresentation(): PlaceDetailPresentation {
    val components = addressComponents.orEmpty()
    // Returns the first component whose types contain the given type, or null; later components
    // with the same type are ignored.
    fun component(type: String): AddressComponentResponse? = components.firstOrNull { type in it.types.orEmpty() }
    // A missing location becomes 0.0, 0.0. areaLevel2 prefers administrative_area_level_3 and
    // falls back to level 2 only when level 3 is absent. region is the short name of level 1,
    // while areaLevel1 is its long name.
    return PlaceDetailPresentation(
        formattedAddress = formattedAddress.orEmpty(),
        placeId = placeId.orEmpty(),
        latLong = LatLongPresentation(geometry?.location?.lat ?: 0.0, geometry?.location?.lng ?: 0.0),
        countryShort = component("country")?.shortName,
        countryLong = component("country")?.longName,
        postalCode = component("postal_code")?.longName,
        areaLevel1 = component("administrative_area_level_1")?.longName,
        areaLevel2 = (component("administrative_area_level_3") ?: component("administrative_area_level_2"))?.longName,
        streetNumber = component("street_number")?.longName,
        streetName = component("route")?.longName,
        region = component("administrative_area_level_1")?.shortName,
    )
}
