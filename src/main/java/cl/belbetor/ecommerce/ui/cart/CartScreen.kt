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
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import cl.belbetor.ecommerce.ui.cart.component.ItemCartSubscriptionTag
import cl.belbetor.ecommerce.ui.cart.viewmodel.CartViewModel
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import coil.compose.rememberImagePainter

/** The cart: each item with its price and units, the savings and the total; an empty cart says so. */
@Composable
fun CartScreen(navigateUp: () -> Unit, navigateToCheckout: () -> Unit, viewModel: CartViewModel = hiltViewModel()) {
    val state by viewModel.cartUiState.collectAsState()
    GreenCrossSimpleScaffold(appBarTitle = stringResource(R.string.lbl_cart), onBackPressed = navigateUp) {
        if (state.isComplete && state.productItems.isEmpty()) {
            EmptyView(
                modifier = Modifier.fillMaxSize(),
                title = R.string.title_cart_empty,
                message = stringResource(R.string.message_cart_empty),
                icon = R.drawable.ic_cart_disabled,
            )
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(state.productItems, key = { it.itemId }) { item ->
                    CartItem(item) { quantity -> viewModel.debounceUpdateQuantity(CartParams(item.productId) to quantity) }
                    Divider()
                }
                item {
                    Column(Modifier.padding(normal100)) {
                        state.discounts.orEmpty().forEach { TotalRow(it.name, "-" + it.amount.toCurrency()) }
                        TotalRow(stringResource(R.string.lbl_cart_total), state.totalPrice.toCurrency())
                        GreenPrimaryButton(
                            modifier = Modifier.fillMaxWidth().padding(top = normal100),
                            text = stringResource(R.string.lbl_go_to_checkout),
                            onClick = navigateToCheckout,
                        )
                        GreenOutlineButton(
                            modifier = Modifier.padding(top = normal100),
                            text = stringResource(R.string.lbl_clean_cart),
                            onClick = viewModel::deleteAllProducts,
                        )
                    }
                }
            }
        }
        GreenFullScreenLoading(isLoading = state.isLoading)
    }
}

@Composable
private fun CartItem(item: BasketProductPresentation, onQuantity: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(normal100), verticalAlignment = Alignment.CenterVertically) {
        Image(rememberImagePainter(item.imageUrl.orEmpty()), contentDescription = null, modifier = Modifier.size(56.dp))
        Spacer(Modifier.width(normal100))
        Column(Modifier.weight(1f)) {
            Text(item.brand.orEmpty(), style = MaterialTheme.typography.caption, color = otherColors().tertiaryText)
            Text(item.productName, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
            if (item.hasSmartOrderRefill == true) ItemCartSubscriptionTag(Modifier, item.frequencySmartOrderRefill)
            item.prices?.currentPrice()?.let {
                Text(stringResource(R.string.lbl_unit_price, it.toCurrency()), style = MaterialTheme.typography.caption)
            }
            Text((item.totalPrice ?: 0.0).toFloat().toCurrency(), style = MaterialTheme.typography.h3, color = MaterialTheme.colors.primary)
        }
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
}

@Composable
private fun TotalRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        Text(value, style = MaterialTheme.typography.subtitle1)
    }
}
