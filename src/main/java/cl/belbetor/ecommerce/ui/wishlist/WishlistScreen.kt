/*
 * Shows the wishlist tab in three shapes: a sign-in prompt for a guest, an empty message when the
 * loaded list has no products, and otherwise a list with a marking bar above and a delete sheet
 * below. All state comes from WishlistViewModel flows, and taps on the bar, the checkboxes and the
 * sheet call back into it. The topSetting value decides whether a row tap opens the product or
 * toggles its mark.
 */
package cl.belbetor.ecommerce.ui.wishlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.EmptyView
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.category.ProductRow
import cl.belbetor.ecommerce.ui.wishlist.component.BottomSheetWishlist
import cl.belbetor.ecommerce.ui.wishlist.component.WishlistTopSetting
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistStateTopSetting
import cl.belbetor.ecommerce.ui.wishlist.viewmodel.WishlistViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** The Wishlist tab: the customer's saved products (a guest is asked to sign in). */
@Composable
fun WishlistScreen(
    onProduct: (String) -> Unit,
    onSignIn: () -> Unit,
    viewModel: WishlistViewModel = hiltViewModel(),
) {
    val wishList by viewModel.wishList.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val setting by viewModel.topSetting.collectAsState()
    val marked by viewModel.marked.collectAsState()
    // Read as a plain value rather than collected from a flow like the other state.
    val isGuest = viewModel.isGuestUser

    // Keyed on the view model, so the list loads once per view model and never for a guest.
    LaunchedEffect(viewModel) { if (!isGuest) viewModel.onLoadWishlist() }

    if (isGuest) {
        EmptyView(
            modifier = Modifier.fillMaxSize(),
            message = stringResource(R.string.message_sign_in_wishlist),
            icon = R.drawable.ic_nav_wishlist,
            actionComposable = {
                GreenPrimaryButton(text = stringResource(R.string.email_login_primary_button_label), onClick = onSignIn)
            },
        )
        // The early return leaves the guest prompt as the whole screen.
        return
    }
    val products = wishList.wishList
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // products is null until loaded. The bar needs at least one product, while the empty
            // view below needs a loaded, empty list, so neither shows before the first load.
            if (!products.isNullOrEmpty()) {
                WishlistTopSetting(
                    onClickMarkAll = viewModel::onMarkAllClicked,
                    onClickCancel = viewModel::onCancelClicked,
                    onClickUnMarkAll = viewModel::onUnMarkAllClicked,
                    onClickUpdate = viewModel::onUpdateClicked,
                    stateSetting = setting,
                )
            }
            if (products?.isEmpty() == true) {
                EmptyView(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.title_wishlist_empty,
                    message = stringResource(R.string.message_wishlist_empty),
                    icon = R.drawable.ic_nav_wishlist,
                )
            }
            // weight(1f) gives the list the height left in the column, which keeps the sheet below
            // it on screen.
            LazyColumn(Modifier.weight(1f)) {
                items(products.orEmpty()) { product ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Checkboxes appear only in marking mode (MARK_ALL or UNMARK_ALL); in NONE
                        // a tap on the row opens the product instead.
                        if (setting != WishlistStateTopSetting.NONE) {
                            Checkbox(checked = product.id in marked, onCheckedChange = { viewModel.onProductMarked(product.id.orEmpty()) })
                        }
                        Box(Modifier.weight(1f)) {
                            ProductRow(product) {
                                if (setting == WishlistStateTopSetting.NONE) onProduct(product.id.orEmpty())
                                else viewModel.onProductMarked(product.id.orEmpty())
                            }
                        }
                    }
                    Divider()
                }
            }
            // The sheet shows only while at least one product is marked; onCancelClicked and a
            // finished delete empty marked and so hide it.
            if (marked.isNotEmpty()) {
                BottomSheetWishlist(
                    modifier = Modifier.fillMaxWidth(),
                    state = viewModel.bottomSheetState,
                    onDeleteWishlist = viewModel::onDeleteMarkedClicked,
                    onAddProductCart = {},
                    onDeleteProductCart = {},
                )
            }
        }
        // The overlay covers only the first load; once a list is shown, later loading leaves it
        // visible.
        GreenFullScreenLoading(isLoading = loading.isLoading && products == null)
    }
}
