package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.wishlist.state.WishlistStatePresentation
import kotlinx.coroutines.flow.StateFlow

/** The customer's wishlist: load it, add a product, delete one item or several products. */
interface WishlistViewModelDelegate {
    val wishList: StateFlow<WishlistStatePresentation>
    val isLoading: StateFlow<LoadingUIState>

    fun initSessionWishlistDelegate(onError: (Exception) -> Unit)

    fun onLoadWishlist()

    fun onAddProductInWishlist(wishlistItem: WishlistParams, onCompleteSuccess: (WishlistItem) -> Unit)

    fun onDeleteWishProduct(itemId: String, onCompleteSuccess: () -> Unit)

    /** Deletes the items of the given products, then reloads the wishlist. */
    fun onDeleteProductInWishlist(listId: List<String>, onCompleteSuccess: () -> Unit)

    fun onLoadingUiState()

    fun onCompleteUiState()

    fun onErrorUiState()
}
