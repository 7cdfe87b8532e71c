/*
 * Adds a product to the wishlist through the data source, passing WishlistParams unchanged and
 * returning the saved WishlistItem in a Result.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The input is WishlistParams and the output is WishlistItem; the IO dispatcher only goes to the
 * SuspendUseCase base class.
 */
class AddProductWishlistUseCase @Inject constructor(
    private val dataSource: WishlistDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<WishlistParams, WishlistItem>(dispatcher) {
    override suspend fun execute(parameters: WishlistParams): Result<WishlistItem> = dataSource.addProduct(parameters)
}
