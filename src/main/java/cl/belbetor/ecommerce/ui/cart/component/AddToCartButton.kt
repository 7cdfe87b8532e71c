package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R

/** The cart icon of a product in a list or feed: adds one unit of [productName]'s product. */
@Composable
fun AddToCartButton(productName: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painterResource(R.drawable.ic_add_to_cart_outline),
            contentDescription = stringResource(R.string.lbl_add_product_cart_of, productName),
            tint = MaterialTheme.colors.primary,
        )
    }
}
