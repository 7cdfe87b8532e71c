/*
 * Fetches one place by its place id through PlaceDataSource and converts it for the address
 * screens, on the injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.googleplace

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.googleplace.PlaceDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.ui.address.model.PlaceDetailPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The detail of the place with that id. */
class DetailPlaceUseCase @Inject constructor(
    private val repository: PlaceDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, PlaceDetailPresentation>(dispatcher) {
    /**
     * Shares toPresentation with CurrentLocationUseCase, so both use cases return the same
     * PlaceDetailPresentation shape.
     */
    override suspend fun execute(parameters: String): Result<PlaceDetailPresentation> =
        repository.getPlaceDetail(parameters).map { it.toPresentation() }
}
