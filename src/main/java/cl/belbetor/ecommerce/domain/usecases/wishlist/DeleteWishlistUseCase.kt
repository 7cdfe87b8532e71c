/*
 * Removes several wishlist products in one call by giving the whole DeleteWishlistParams to
 * WishlistDataSource.deleteMultipleProducts and returning its Result unchanged.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteWishlistUseCase @Inject constructor(
    private val dataSource: WishlistDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
): SuspendUseCase<DeleteWishlistParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: DeleteWishlistParams): Result<Unit> {
        // The id list is not filtered or deduplicated here, so an empty list or repeated ids go
        // through exactly as given.
        return dataSource.deleteMultipleProducts(parameters)
    }
}
