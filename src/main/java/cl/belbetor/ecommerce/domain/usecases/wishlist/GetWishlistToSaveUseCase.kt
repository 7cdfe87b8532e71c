/*
 * Takes no input and delegates to WishlistDataSource.getProductListToSave, returning a
 * Result<Unit>, so callers learn only success or failure.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetWishlistToSaveUseCase @Inject constructor(
    private val dataSource: WishlistDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
): SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit): Result<Unit> {
        // Nothing is mapped or retried here; the data source decides the outcome.
        return dataSource.getProductListToSave()
    }
}
