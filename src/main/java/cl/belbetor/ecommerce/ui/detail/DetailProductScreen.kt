/*
 * Renders a product's detail from the view model's flows and sends every user action back to it.
 * On entry it passes the product id and recommendation analytics to setupParams and refreshes
 * remote config. One-off events from the view model drive the wishlist snackbar and, through local
 * flags, the health-needs and terms dialogs. A single modal bottom sheet shows whichever
 * DetailBottomSheet the view model holds, and closing it by hand is reported back. The body shows
 * either the product with its recommendations or an error view, with overlays for messages, the
 * add-to-cart bar, dialogs and a full-screen loader.
 */
package cl.belbetor.ecommerce.ui.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.EmptyView
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.cart.component.AddToCartSnackBar
import cl.belbetor.ecommerce.ui.category.ProductRow
import cl.belbetor.ecommerce.ui.detail.component.DirectionBottomSheetContent
import cl.belbetor.ecommerce.ui.detail.component.ExpandedListTil
import cl.belbetor.ecommerce.ui.detail.component.SaleDetailGroup
import cl.belbetor.ecommerce.ui.detail.component.SubscriptionSheetContent
import cl.belbetor.ecommerce.ui.detail.event.DetailProductEvent
import cl.belbetor.ecommerce.ui.detail.model.DetailBottomSheet
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.detail.viewmodel.DetailProductViewModel
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsEnrolDialog
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsTermsDialog
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistBackstack
import coil.compose.rememberImagePainter

/**
 * A product's detail: images, prices, how it is sold and delivered, its tabs and up to five
 * recommendations (each opens its own detail). Leaving it hands back whether it is a favourite.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailProductScreen(
    productId: String,
    recommendationAnalytic: RecommendationAnalytic?,
    navigateUp: (WishlistBackstack) -> Unit,
    onProduct: (String, RecommendationAnalytic) -> Unit,
    onSignIn: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToCheckStock: (String) -> Unit = {},
    viewModel: DetailProductViewModel = hiltViewModel(),
) {
    val state by viewModel.detailProductUiState.collectAsState()
    val recommendations by viewModel.productRecommendations.collectAsState()
    val sheet by viewModel.actionResult.collectAsState()
    val addedToCart by viewModel.showAddToCartSnackBar.collectAsState()
    val frequency by viewModel.frequencySubscribeUiState.collectAsState()
    val quantity by viewModel.quantitySubscribeUiState.collectAsState()
    // Starts hidden; the effects below keep it in step with the view model's sheet value.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The string resource id of the wishlist snackbar text; null hides the snackbar.
    var message by remember { mutableStateOf<Int?>(null) }
    // These two flags open the health-needs enrol dialog and the terms dialog. Only the view
    // model's events below change them.
    var needsOpen by remember { mutableStateOf(false) }
    var termsOpen by remember { mutableStateOf(false) }
    val isSubscribed by viewModel.isSubscribed.collectAsState()
    val showNeedsError by viewModel.showErrorSubscribeModalHealthNeeds.collectAsState()
    val isContinueNeeds by viewModel.isContinueHealthNeeds.collectAsState()
    val terms by viewModel.healthNeedsTermsAndConditionsUiState.collectAsState()
    // The backstack model is read when back is pressed, not when the screen is composed, so it
    // reflects the latest state. Both the app bar arrow and the system back use it.
    val back = { navigateUp(viewModel.getCurrentModelBackStack()) }

    // Keyed on productId, so setup runs again if the same screen instance receives another
    // product.
    LaunchedEffect(productId) { viewModel.setupParams(productId, recommendationAnalytic) }
    // Keyed on the view model, so it runs once per view model rather than on every recomposition.
    LaunchedEffect(viewModel) { viewModel.onRefreshRemoteConfig() }
    LaunchedEffect(viewModel) {
        viewModel.event.collect {
            // Wishlist events replace the message and HideWishlistMessages clears it. Every other
            // event keeps the current message.
            message = when (it) {
                DetailProductEvent.ShowWishlistAddedMessage -> R.string.message_wishlist_added
                DetailProductEvent.ShowWishlistRemovedMessage -> R.string.message_wishlist_removed
                DetailProductEvent.HideWishlistMessages -> null
                // message.also returns the current message unchanged, so these branches only
                // toggle a dialog flag and leave the snackbar as it is.
                DetailProductEvent.ShowSubscribeNeedsProduct -> message.also { needsOpen = true }
                DetailProductEvent.HideSubscribeNeedsProduct -> message.also { needsOpen = false }
                DetailProductEvent.ShowHealthNeedsTermsAndConditions -> message.also { termsOpen = true }
                DetailProductEvent.HideHealthNeedsTermsAndConditions -> message.also { termsOpen = false }
                else -> message
            }
        }
    }
    // Any DetailBottomSheet value opens the sheet and null hides it. Because the effect is keyed
    // on sheet, it runs again for each new value.
    LaunchedEffect(sheet) { if (sheet is DetailBottomSheet) sheetState.show() else sheetState.hide() }
    LaunchedEffect(sheetState.currentValue) {
        // When the user swipes the sheet away or taps outside it, the sheet becomes Hidden while
        // the view model still holds a sheet, so the view model is told to close it. The null
        // check skips the call when the view model has already cleared the sheet.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden && sheet != null) viewModel.onCloseBottomSheet()
    }
    BackHandler(onBack = back)

    // The sheet body is chosen from the view model's sheet. For null or any other value, a 1 dp
    // box is shown instead.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            when (val current = sheet) {
                is DetailBottomSheet.InformationSend ->
                    DirectionBottomSheetContent(current.product, onNegativeClicked = viewModel::onCloseBottomSheet)
                // A sign-in prompt tied to the favourite action. The sheet is closed before
                // onSignIn navigates away.
                DetailBottomSheet.AddedFavorite -> Column(Modifier.padding(normal100)) {
                    Text(stringResource(R.string.message_sign_in_wishlist), style = MaterialTheme.typography.subtitle1)
                    GreenPrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(top = normal100),
                        text = stringResource(R.string.email_login_primary_button_label),
                        onClick = { viewModel.onCloseBottomSheet(); onSignIn() },
                    )
                }
                // Confirming creates the subscription from the current frequency and quantity,
                // then closes the sheet.
                DetailBottomSheet.Subscription -> SubscriptionSheetContent(
                    frequency = frequency,
                    quantity = quantity,
                    onFrequency = viewModel::onFrequencySubscribeChanged,
                    onQuantity = viewModel::onQuantitySubscribeChanged,
                    onConfirm = { viewModel.executeCreateSubscription(); viewModel.onCloseBottomSheet() },
                )
                else -> Box(Modifier.height(1.dp))
            }
        },
    ) {
        // The title stays empty until the product has loaded.
        GreenCrossSimpleScaffold(appBarTitle = state.detailProduct?.name.orEmpty(), onBackPressed = back) {
            val product = state.detailProduct
            // The product takes priority over isError. When neither applies, the body stays blank
            // and only the loader below shows.
            when {
                product != null -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100)) {
                    DetailContent(product, state.isProductFavorite, viewModel) { navigateToCheckStock(product.id) }
                    // The heading and rows appear only for a non-empty product list; a null result
                    // or an empty list shows nothing.
                    recommendations.recommendationResult?.products?.takeIf { it.isNotEmpty() }?.let { products ->
                        Text(
                            stringResource(R.string.title_recommendations),
                            Modifier.padding(vertical = normal100),
                            style = MaterialTheme.typography.h3,
                            color = MaterialTheme.colors.primary,
                        )
                        products.forEach { recommended ->
                            ProductRow(recommended) {
                                // The select-item event fires before navigation, with this
                                // screen's product id and the tapped product's id. A missing id
                                // becomes an empty string.
                                viewModel.triggerEventSelectItem(productId, recommended.id.orEmpty())
                                // The recommender's name and UUID are passed to the next detail
                                // screen as its recommendationAnalytic. Missing values become
                                // empty strings.
                                onProduct(
                                    recommended.id.orEmpty(),
                                    RecommendationAnalytic(
                                        recommendations.recommendationResult?.recommenderName.orEmpty(),
                                        recommendations.recommendationResult?.recoUUID.orEmpty(),
                                    )
                                )
                            }
                            Divider()
                        }
                    }
                }
                state.isError -> EmptyView(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.title_detail_error,
                    message = state.errorMessage,
                    icon = R.drawable.ic_no_available,
                )
            }
            // Drawn over the content at the bottom, and stays until a HideWishlistMessages event
            // clears message.
            message?.let {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    Snackbar(Modifier.padding(normal100)) { Text(stringResource(it)) }
                }
            }
            AddToCartSnackBar(addedToCart, navigateToCart, viewModel::hideAddToCartSnackBar)
            // isSubscribed is passed as a lambda, so the dialog reads the latest collected value.
            // Continue and dismiss only ask the view model to hide the dialog. needsOpen turns
            // false only when a HideSubscribeNeedsProduct event arrives.
            if (needsOpen) {
                HealthNeedsEnrolDialog(
                    products = viewModel.productsHealthNeeds,
                    isSubscribed = { isSubscribed },
                    showError = showNeedsError,
                    isContinue = isContinueNeeds,
                    onSubscribe = viewModel::onClickSubscribeHealthNeeds,
                    onContinue = { viewModel.hideHealthNeedsSheet(); viewModel.showHideModalSubscribeNeedsProduct(false) },
                    onTerms = viewModel::executeGetHealthNeedsTermsAndConditions,
                    onDismiss = { viewModel.showHideModalSubscribeNeedsProduct(false) },
                )
            }
            // Works the same way: termsOpen changes only through the terms events, and closing
            // only asks the view model.
            if (termsOpen) HealthNeedsTermsDialog(terms.needsData) { viewModel.showHideModalHealthNeedsTermsAndConditions(false) }
            // Placed last in the scaffold, so the loader covers everything drawn before it.
            GreenFullScreenLoading(isLoading = state.isLoading)
        }
    }
}

/**
 * Lays out, top to bottom: brand and name with the favourite toggle, the first image, prices, add
 * to cart, health needs and periodic purchase, sale details, check stock, information, and then
 * the tabs.
 */
@Composable
private fun DetailContent(product: DetailProductPresentation, isFavorite: Boolean, viewModel: DetailProductViewModel, onCheckStock: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(product.brand, style = MaterialTheme.typography.caption, color = otherColors().tertiaryText)
            Text(product.name, style = MaterialTheme.typography.h2, color = otherColors().secondaryText)
        }
        // Passes the current favourite flag, so the view model can tell adding from removing.
        IconButton(onClick = { viewModel.addFavorite(isFavorite) }) {
            Icon(
                if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = stringResource(if (isFavorite) R.string.lbl_delete_product_wishlist else R.string.lbl_add_wishlist),
                tint = MaterialTheme.colors.primary,
            )
        }
    }
    // Only the first image of the first group is shown. With no groups or no images, nothing is
    // drawn.
    product.imageGroups.firstOrNull()?.images?.firstOrNull()?.let {
        Image(rememberImagePainter(it.link), contentDescription = it.alt, modifier = Modifier.fillMaxWidth().height(200.dp))
    }
    val prices = product.prices
    // Each price line appears only when its price is non-null.
    prices.discountPrice?.let { Text(it.toCurrency(), style = MaterialTheme.typography.h2, color = MaterialTheme.colors.primary) }
    prices.clubPrice?.let {
        Text(stringResource(R.string.label_club_price, it.toCurrency()), style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primary)
    }
    // The normal price is struck through only when a discount price exists. With discount 4990 and
    // normal 5990, 4990 shows in the primary colour above a struck-through 5990; with no discount,
    // 5990 appears plain.
    prices.normalPrice?.let {
        Text(
            stringResource(R.string.label_normal_price, it.toCurrency()),
            style = MaterialTheme.typography.body2,
            color = otherColors().tertiaryText,
            textDecoration = if (prices.discountPrice != null) TextDecoration.LineThrough else null,
        )
    }
    Text(product.pum, style = MaterialTheme.typography.caption, color = otherColors().tertiaryText)
    // Sends a CartParams for this product, paired with true, through debounceAddToCartSnackBar
    // rather than adding to the cart directly.
    GreenPrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(vertical = normal100),
        text = stringResource(R.string.lbl_add_product_cart),
        onClick = { viewModel.debounceAddToCartSnackBar(CartParams(product.id) to true) },
    )
    // Products with no health needs show neither line. Otherwise the subscribed flag chooses
    // between the enrolled label and the enrol button.
    if (product.healthNeed.isNotEmpty() && viewModel.isSubscribed.collectAsState().value) {
        Text(stringResource(R.string.health_needs_enrolled), style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primary)
    } else if (product.healthNeed.isNotEmpty()) {
        GreenOutlineButton(
            text = stringResource(R.string.health_needs_detail_enroll),
            onClick = { viewModel.showHideModalSubscribeNeedsProduct(true) },
        )
    }
    // Shown only while showSubscription is true. onResetSelectors runs before onClickSubscription.
    if (viewModel.showSubscription.collectAsState().value) {
        GreenOutlineButton(
            text = stringResource(R.string.lbl_periodic_purchase),
            onClick = { viewModel.onResetSelectors(); viewModel.onClickSubscription() },
        )
    }
    SaleDetailGroup(homeDelivery = product.homeDelivery, pharmacyPickup = product.storePickup, prescriptionType = product.prescriptionModel)
    GreenOutlineButton(modifier = Modifier.fillMaxWidth().padding(top = normal100), text = stringResource(R.string.lbl_check_stock), onClick = onCheckStock)
    // Asks the view model to open the information sheet for this product. The sheet value it sets
    // is what the effect above turns into a visible sheet.
    GreenOutlineButton(
        modifier = Modifier.fillMaxWidth().padding(vertical = normal100),
        text = stringResource(R.string.tv_detail_information),
        onClick = { viewModel.onOpenInformationSheet(product) },
    )
    // Each tab becomes an expandable item, with its content as body text.
    product.tabs.forEach { tab -> ExpandedListTil(tab.title) { Text(tab.content, style = MaterialTheme.typography.body2) } }
}
