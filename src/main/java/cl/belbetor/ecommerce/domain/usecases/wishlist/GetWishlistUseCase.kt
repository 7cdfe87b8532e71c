/*
 * Returns the wishlist exactly as the data source gives it, already as ProductSummaryPresentation
 * items, so no mapper is involved.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's saved products. */
class GetWishlistUseCase @Inject constructor(
    private val dataSource: WishlistDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<ProductSummaryPresentation>>(dispatcher) {
    /**
     * The input is Unit, so nothing is passed in; the list keeps whatever order and content the
     * data source returns.
     */
    override suspend fun execute(parameters: Unit): Result<List<ProductSummaryPresentation>> = dataSource.getWishlist()
}
