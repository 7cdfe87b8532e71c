/*
 * Wraps PlaceService calls in Results through BaseRemoteDataSource.getResult. PlaceRepository is
 * the implementation PlaceModule binds. The detail lookup and the reverse-geocoding lookup turn an
 * answer without a place into an IllegalStateException carrying NOT_FOUND. Callers therefore see
 * "no place" as a failed Result, not as a null.
 */
package cl.belbetor.ecommerce.data.sources.googleplace

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.googleplace.entities.AutocompleteResponse
import cl.belbetor.ecommerce.data.sources.googleplace.entities.PlaceResponse
import cl.belbetor.ecommerce.data.sources.googleplace.service.PlaceService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

/** Google Places and Geocoding: predictions for a text, a place's detail, the place at a position. */
interface PlaceDataSource {
    /**
     * The answer passes through as received. Its status and an empty predictions list are left for
     * the caller to check.
     */
    suspend fun getPredictions(input: String): Result<AutocompleteResponse>

    suspend fun getPlaceDetail(placeId: String): Result<PlaceResponse>

    suspend fun getPlaceByLatLong(latLong: String): Result<PlaceResponse>
}

class PlaceRepository @Inject constructor(private val service: PlaceService) : BaseRemoteDataSource(), PlaceDataSource {
    override suspend fun getPredictions(input: String): Result<AutocompleteResponse> =
        getResult { service.getPredictionsPlace(input) }

    /**
     * A details answer without a result becomes an error, whatever its status field says.
     */
    override suspend fun getPlaceDetail(placeId: String): Result<PlaceResponse> =
        getResult { service.getPlaceDetail(placeId).result ?: throw IllegalStateException(NOT_FOUND) }

    /** The nearest place; none there is an error. */
    override suspend fun getPlaceByLatLong(latLong: String): Result<PlaceResponse> =
        getResult { service.getPlaceByLatLong(latLong).results?.firstOrNull() ?: throw IllegalStateException(NOT_FOUND) }

    private companion object {
        const val NOT_FOUND = "No encontramos la dirección"
    }
}
