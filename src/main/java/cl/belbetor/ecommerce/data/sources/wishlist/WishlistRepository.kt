/*
 * Implements WishlistDataSource over WishlistRemoteDataSource, whose calls already return Result.
 * This class therefore extends no base data source and only reshapes replies with WishlistMapper.
 * Its one local write is the wishlist id, kept through PreferencesDao.
 */
package cl.belbetor.ecommerce.data.sources.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.preferences.local.PreferencesDao
import cl.belbetor.ecommerce.data.sources.wishlist.entities.DeleteWishlistIdRequest
import cl.belbetor.ecommerce.data.sources.wishlist.mapper.WishlistMapper
import cl.belbetor.ecommerce.data.sources.wishlist.remote.WishlistRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import javax.inject.Inject

class WishlistRepository @Inject constructor(
    private val remoteDataSource: WishlistRemoteDataSource,
    private val preferencesDao: PreferencesDao,
    private val mapper: WishlistMapper,
) : WishlistDataSource {
    /**
     * A reply with no wishlist list gives an empty list; each item becomes a row through
     * WishlistMapper.toProduct.
     */
    override suspend fun getWishlist(): Result<List<ProductSummaryPresentation>> =
        remoteDataSource.getWishlist().map { it.wishlist.orEmpty().map(mapper::toProduct) }

    override suspend fun addProduct(params: WishlistParams): Result<WishlistItem> =
        remoteDataSource.addProduct(mapper.toRequest(params)).map(mapper::toItem)

    override suspend fun deleteWishProduct(itemId: String): Result<Unit> = remoteDataSource.deleteProduct(itemId)

    override suspend fun deleteMultipleProducts(params: DeleteWishlistParams): Result<Unit> =
        remoteDataSource.deleteProducts(DeleteWishlistIdRequest(params.productsIds))

    /**
     * Fetches the whole wishlist just to save its id through PreferencesDao. The items themselves
     * are discarded, and the result carries Unit.
     */
    override suspend fun getProductListToSave(): Result<Unit> =
        remoteDataSource.getWishlist().map { preferencesDao.saveWishlistId(it.id) }
}
