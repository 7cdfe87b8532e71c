/*
 * Draws the cart from CartViewModel's cartUiState. Once a load has completed with no items, it
 * shows an empty view; otherwise it shows a lazy list of item rows followed by the discounts, the
 * total and the two action buttons. Each row reports a new quantity, which the screen pairs with a
 * CartParams for the item and passes to debounceUpdateQuantity; the delete button sends zero.
 * Three dialogs sit over the content: the health-needs enrolment sheet while productHealthNeeds
 * holds a product, the program's terms while the terms state says to show them, and the savings
 * sheet of the item kept in local state.
 */
package cl.belbetor.ecommerce.ui.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.EmptyView
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.cart.component.HealthNeedsDiscountTag
import cl.belbetor.ecommerce.ui.cart.component.ItemCartSubscriptionTag
import cl.belbetor.ecommerce.ui.cart.component.ProductSavingsNeedsContent
import cl.belbetor.ecommerce.ui.cart.component.ShowNextSubscribedUnitDiscount
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsEnrolDialog
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsTermsDialog
import cl.belbetor.ecommerce.ui.cart.viewmodel.CartViewModel
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small50
import coil.compose.rememberImagePainter

/** The cart: each item with its price and units, the savings and the total; an empty cart says so. */
@Composable
fun CartScreen(navigateUp: () -> Unit, navigateToCheckout: () -> Unit, viewModel: CartViewModel = hiltViewModel()) {
    val state by viewModel.cartUiState.collectAsState()
    val enrolling by viewModel.productHealthNeeds.collectAsState()
    val showNeedsError by viewModel.showErrorSubscribeModalHealthNeeds.collectAsState()
    val terms by viewModel.healthNeedsTermsAndConditionsUiState.collectAsState()
    // Held with remember, not rememberSaveable, so an open savings sheet is lost when the activity
    // is recreated.
    var savingsOf by remember { mutableStateOf<BasketProductPresentation?>(null) }
    GreenCrossSimpleScaffold(appBarTitle = stringResource(R.string.lbl_cart), onBackPressed = navigateUp) {
        // isComplete is set only by a successful load in CartViewModel.loadSummary, so before
        // that, or after a failed first load, the list with its totals shows instead of the empty
        // message.
        if (state.isComplete && state.productItems.isEmpty()) {
            EmptyView(
                modifier = Modifier.fillMaxSize(),
                title = R.string.title_cart_empty,
                message = stringResource(R.string.message_cart_empty),
                icon = R.drawable.ic_cart_disabled,
            )
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by itemId, which must be unique within the list. onEnrol becomes
                // null for users who are not registered, and CartItem then hides its enrol button.
                items(state.productItems, key = { it.itemId }) { item ->
                    CartItem(
                        item,
                        onEnrol = { viewModel.showHealthNeedsSheet(item) }.takeIf { viewModel.isRegisteredUser() },
                        onSavings = { savingsOf = item },
                    ) { quantity -> viewModel.debounceUpdateQuantity(CartParams(item.itemId) to quantity) }
                    Divider()
                }
                // The totals block is one trailing item, so it scrolls with the products rather
                // than staying pinned.
                item {
                    Column(Modifier.padding(normal100)) {
                        // Each discount prints as its name and its amount with a leading minus;
                        // for example, an amount of 1500 shows "-" followed by the currency text
                        // of 1500. A null list prints none.
                        state.discounts.orEmpty().forEach { TotalRow(it.name, "-" + it.amount.toCurrency()) }
                        TotalRow(stringResource(R.string.lbl_cart_total), state.totalPrice.toCurrency())
                        GreenPrimaryButton(
                            modifier = Modifier.fillMaxWidth().padding(top = normal100),
                            text = stringResource(R.string.lbl_go_to_checkout),
                            onClick = navigateToCheckout,
                        )
                        // deleteAllProducts comes from the view model's basket delegate; the list
                        // changes only when cartUiState is loaded again.
                        GreenOutlineButton(
                            modifier = Modifier.padding(top = normal100),
                            text = stringResource(R.string.lbl_clean_cart),
                            onClick = viewModel::deleteAllProducts,
                        )
                    }
                }
            }
        }
        // Covers the screen while state.isLoading is set, which CartViewModel's first state
        // already has.
        GreenFullScreenLoading(isLoading = state.isLoading)
        // The enrol sheet for the one product set by showHealthNeedsSheet. A product counts as
        // subscribed when a cart item with the same productId is already enrolled. Dismissing and
        // continuing both clear the product, which closes the sheet.
        enrolling?.let { product ->
            HealthNeedsEnrolDialog(
                products = listOf(product),
                isSubscribed = { enrolled -> state.productItems.any { it.productId == enrolled.id && it.productSubscribedHealthNeeds } },
                showError = showNeedsError,
                isContinue = false,
                isCartFlow = true,
                onSubscribe = viewModel::onSubscribeClicked,
                onContinue = viewModel::hideHealthNeedsSheet,
                onTerms = viewModel::executeGetHealthNeedsTermsAndConditions,
                onDismiss = viewModel::hideHealthNeedsSheet,
            )
        }
        // Closing only clears the show flag; the fetched needsData stays in the state.
        if (terms.showHealthNeedsTermsAndConditions) HealthNeedsTermsDialog(terms.needsData, viewModel::hideHealthNeedsTermsAndConditions)
        // The savings sheet of the item last tapped; dismissing it or using its own close action
        // sets savingsOf back to null.
        savingsOf?.let { item ->
            Dialog(onDismissRequest = { savingsOf = null }) {
                Surface(shape = MaterialTheme.shapes.medium) { ProductSavingsNeedsContent(item) { savingsOf = null } }
            }
        }
    }
}

/**
 * One cart line: image, brand and name, tags, unit and line prices, then the quantity controls and
 * delete button. For enrolled products, the next-unit discount line follows below.
 */
@Composable
private fun CartItem(item: BasketProductPresentation, onEnrol: (() -> Unit)?, onSavings: () -> Unit, onQuantity: (Int) -> Unit) = Column {
    Row(Modifier.fillMaxWidth().padding(normal100), verticalAlignment = Alignment.CenterVertically) {
        Image(rememberImagePainter(item.imageUrl.orEmpty()), contentDescription = null, modifier = Modifier.size(56.dp))
        Spacer(Modifier.width(normal100))
        Column(Modifier.weight(1f)) {
            Text(item.brand.orEmpty(), style = MaterialTheme.typography.caption, color = otherColors().tertiaryText)
            Text(item.productName, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
            // A null hasSmartOrderRefill counts as false, so the subscription tag needs an
            // explicit true.
            if (item.hasSmartOrderRefill == true) ItemCartSubscriptionTag(Modifier, item.frequencySmartOrderRefill)
            // An enrolled product offers its savings sheet. A product only eligible for the
            // program offers enrolment, and then only when onEnrol is not null.
            if (item.productSubscribedHealthNeeds) {
                HealthNeedsDiscountTag(onClick = onSavings)
            } else if (item.productHealthNeeds && onEnrol != null) {
                TextButton(onClick = onEnrol) { Text(stringResource(R.string.health_needs_detail_enroll)) }
            }
            // The unit price shows only when the prices yield a current price.
            item.prices?.currentPrice()?.let {
                Text(stringResource(R.string.lbl_unit_price, it.toCurrency()), style = MaterialTheme.typography.caption)
            }
            // A missing line total shows as zero.
            Text((item.totalPrice ?: 0.0).toFloat().toCurrency(), style = MaterialTheme.typography.h3, color = MaterialTheme.colors.primary)
        }
        // Minus is disabled at one unit, so it never sends zero. With 3 units, minus sends 2, plus
        // sends 4 and delete sends 0, which is the only way down to zero from here.
        IconButton(onClick = { onQuantity(item.quantity - 1) }, enabled = item.quantity > 1) {
            Icon(Icons.Filled.Remove, stringResource(R.string.lbl_remove_unit, item.productName))
        }
        Text(item.quantity.toString(), style = MaterialTheme.typography.subtitle1)
        IconButton(onClick = { onQuantity(item.quantity + 1) }) {
            Icon(Icons.Filled.Add, stringResource(R.string.lbl_add_unit, item.productName))
        }
        IconButton(onClick = { onQuantity(0) }) {
            Icon(Icons.Filled.Delete, stringResource(R.string.lbl_delete_product_cart_of, item.productName))
        }
    }
    // the next unit's discount, one line across the item
    if (item.productSubscribedHealthNeeds) item.nextBenefit?.let { ShowNextSubscribedUnitDiscount(it) }
}

/**
 * The label takes the free width, pushing the value to the row's end.
 */
@Composable
private fun TotalRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = small50)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        Text(value, style = MaterialTheme.typography.subtitle1)
    }
}
