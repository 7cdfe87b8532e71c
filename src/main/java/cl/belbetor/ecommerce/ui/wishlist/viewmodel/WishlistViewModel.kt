/*
 * Keeps the marking mode and the set of marked ids for the wishlist screen, while the list itself,
 * the session and deletion come from the two delegates it implements. The handlers move between
 * the modes. Update enters MARK_ALL with nothing marked, and marking one or all gives UNMARK_ALL.
 * Clearing every mark returns MARK_ALL, and cancel or a finished delete returns NONE with an empty
 * set.
 */
package cl.belbetor.ecommerce.ui.wishlist.viewmodel

import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistBottomSheetState
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistStateTopSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The Wishlist tab: the saved products, and a marking mode (from "update") in which some or all of
 * them are marked and then deleted together.
 */
@HiltViewModel
class WishlistViewModel @Inject constructor(
    wishlistViewModelDelegate: WishlistViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
) : BaseViewModel(),
    WishlistViewModelDelegate by wishlistViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate {

    private val _topSetting = MutableStateFlow(WishlistStateTopSetting.NONE)
    val topSetting: StateFlow<WishlistStateTopSetting> get() = _topSetting.asStateFlow()

    /** The marked products, by id. */
    private val _marked = MutableStateFlow<Set<String>>(emptySet())
    val marked: StateFlow<Set<String>> get() = _marked.asStateFlow()

    /** The sheet's options: adding to the cart comes with the basket. */
    val bottomSheetState = WishlistBottomSheetState()

    override fun onSetupDelegate() {
        // Errors reported by the wishlist delegate go to showError.
        initSessionWishlistDelegate { showError(it) }
    }

    fun onUpdateClicked() = _topSetting.update { WishlistStateTopSetting.MARK_ALL }

    fun onCancelClicked() {
        _marked.value = emptySet()
        _topSetting.value = WishlistStateTopSetting.NONE
    }

    fun onMarkAllClicked() {
        // Products without an id are skipped, so marking all of [a, null, b] gives {a, b}.
        _marked.value = wishList.value.wishList.orEmpty().mapNotNull { it.id }.toSet()
        _topSetting.value = WishlistStateTopSetting.UNMARK_ALL
    }

    fun onUnMarkAllClicked() {
        _marked.value = emptySet()
        _topSetting.value = WishlistStateTopSetting.MARK_ALL
    }

    fun onProductMarked(productId: String) {
        // Toggles one id. With {a, b}, marking a leaves {b} and UNMARK_ALL; marking b next leaves
        // {} and MARK_ALL.
        _marked.update { if (productId in it) it - productId else it + productId }
        _topSetting.value =
            if (_marked.value.isEmpty()) WishlistStateTopSetting.MARK_ALL else WishlistStateTopSetting.UNMARK_ALL
    }

    fun onDeleteMarkedClicked() {
        // The callback given to the delegate calls onCancelClicked, which clears the marks and
        // leaves marking mode.
        onDeleteProductInWishlist(_marked.value.toList()) { onCancelClicked() }
    }
}
