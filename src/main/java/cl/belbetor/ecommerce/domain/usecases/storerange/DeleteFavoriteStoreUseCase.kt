/*
 * Removes a store from favourites by passing the given String and false to
 * StoreRangeDataSource.setFavoriteStore.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Takes the store out of the customer's favourites. */
class DeleteFavoriteStoreUseCase @Inject constructor(
    private val storeRangeDataSource: StoreRangeDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * Mirrors AddFavoriteStoreUseCase, with the same data source call and the flag set to false.
     */
    override suspend fun execute(parameters: String): Result<Unit> =
        storeRangeDataSource.setFavoriteStore(parameters, false)
}
