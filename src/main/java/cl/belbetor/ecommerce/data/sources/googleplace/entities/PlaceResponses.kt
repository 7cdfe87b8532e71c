/*
 * Gson models for the Places autocomplete, Place details and Geocoding answers. @SerializedName
 * maps the snake_case JSON keys onto camelCase properties. Every field is nullable, so a missing
 * key deserializes as null. PlaceResponse is shared: details carry one of it, and geocoding
 * carries a list.
 */
package cl.belbetor.ecommerce.data.sources.googleplace.entities

import com.google.gson.annotations.SerializedName

/** Google Places autocomplete (legacy web service JSON). */
data class AutocompleteResponse(val status: String?, val predictions: List<PredictionResponse>?)

/**
 * placeId is the value PlaceDataSource.getPlaceDetail takes to fetch the full place.
 */
data class PredictionResponse(
    val description: String?,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("structured_formatting") val structuredFormatting: StructuredFormattingResponse?,
)

data class StructuredFormattingResponse(
    @SerializedName("main_text") val mainText: String?,
    @SerializedName("secondary_text") val secondaryText: String?,
)

/** Google Places details: one place. */
data class PlaceResultResponse(val status: String?, val result: PlaceResponse?)

/** Google Geocoding: the places at a position, nearest first. */
data class GeocodingResultResponse(val status: String?, val results: List<PlaceResponse>?)

/**
 * geometry, and the location inside it, may both be null, so reading coordinates needs two null
 * checks.
 */
data class PlaceResponse(
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("formatted_address") val formattedAddress: String?,
    val geometry: GeometryResponse?,
    @SerializedName("address_components") val addressComponents: List<AddressComponentResponse>?,
)

data class GeometryResponse(val location: LocationResponse?)

data class LocationResponse(val lat: Double?, val lng: Double?)

/**
 * types is a list because one component can belong to several categories.
 */
data class AddressComponentResponse(
    @SerializedName("long_name") val longName: String?,
    @SerializedName("short_name") val shortName: String?,
    val types: List<String>?,
)
