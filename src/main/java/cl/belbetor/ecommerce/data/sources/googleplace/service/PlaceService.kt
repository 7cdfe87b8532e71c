/*
 * Declares Retrofit suspend endpoints for address autocomplete, place details and reverse
 * geocoding. Each call issues a GET to a relative path from the companion object with query
 * parameters, and returns the parsed response entity.
 */
package cl.belbetor.ecommerce.data.sources.googleplace.service

import cl.belbetor.ecommerce.data.sources.googleplace.entities.AutocompleteResponse
import cl.belbetor.ecommerce.data.sources.googleplace.entities.GeocodingResultResponse
import cl.belbetor.ecommerce.data.sources.googleplace.entities.PlaceResultResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceService {

    /**
     * Callers that pass only the query get components=country:cl and types=address, so predictions
     * stay within that filter unless both are overridden.
     */
    @GET(URL_AUTOCOMPLETE)
    suspend fun getPredictionsPlace(
        @Query(INPUT) query: String,
        @Query(COMPONENTS) components: String = COMPONENT_DEFAULT,
        @Query(TYPES) types: String = TYPE_DEFAULT
    ): AutocompleteResponse

    @GET(URL_DETAIL)
    suspend fun getPlaceDetail(@Query(ID_PLACE) placeId: String): PlaceResultResponse

    @GET(URL_GEOCODE)
    suspend fun getPlaceByLatLong(@Query(LATLONG) latLong: String): GeocodingResultResponse

    companion object {
        //Url
        private const val BASE_URL = "place"
        private const val BASE_URL_GEOCODE = "geocode"
        const val URL_AUTOCOMPLETE = "$BASE_URL/autocomplete/json"
        const val URL_DETAIL = "$BASE_URL/details/json"
        /**
         * Uses the geocode prefix instead of place, so it resolves to geocode/json.
         */
        const val URL_GEOCODE = "$BASE_URL_GEOCODE/json"

        //Params prediction
        const val INPUT = "input"
        const val COMPONENTS = "components"
        const val COMPONENT_DEFAULT = "country:cl"
        const val TYPES = "types"
        const val TYPE_DEFAULT = "address"

        //Params Place detail
        const val ID_PLACE = "placeid"

        //Params Geocode
        const val LATLONG = "latlng"
    }
}
