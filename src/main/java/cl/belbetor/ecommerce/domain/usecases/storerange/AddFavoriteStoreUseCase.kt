/*
 * Marks a store as a favourite by passing the given String and true to
 * StoreRangeDataSource.setFavoriteStore.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Marks the store as one of the customer's favourites. */
class AddFavoriteStoreUseCase @Inject constructor(
    private val storeRangeDataSource: StoreRangeDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * Shares setFavoriteStore with DeleteFavoriteStoreUseCase; only the Boolean differs, and it is
     * true here.
     */
    override suspend fun execute(parameters: String): Result<Unit> =
        storeRangeDataSource.setFavoriteStore(parameters, true)
}
