/*
 * Turns a position into a place (reverse geocoding) through PlaceDataSource and converts the
 * answer with the PlaceResponse.toPresentation extension.
 */
package cl.belbetor.ecommerce.domain.usecases.googleplace

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.googleplace.PlaceDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.googleplace.entities.LatLongParams
import cl.belbetor.ecommerce.ui.address.model.PlaceDetailPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The place at a position (Geocoding), nearest first. */
class CurrentLocationUseCase @Inject constructor(
    private val repository: PlaceDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<LatLongParams, PlaceDetailPresentation>(dispatcher) {
    /**
     * The coordinates go to getPlaceByLatLong as LatLongParams.toString(), so the request depends
     * on that string form; the answer is then mapped with toPresentation.
     */
    override suspend fun execute(parameters: LatLongParams): Result<PlaceDetailPresentation> =
        repository.getPlaceByLatLong(parameters.toString()).map { it.toPresentation() }
}
