/*
 * Deletes a single wishlist product: the string id passes unchanged to
 * WishlistDataSource.deleteWishProduct and that Result comes back as is.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteWishProductUseCase @Inject constructor(
    private val dataSource: WishlistDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
): SuspendUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String): Result<Unit> {
        // Nothing is checked here, so an empty or unknown id reaches the data source.
        return dataSource.deleteWishProduct(parameters)
    }
}
