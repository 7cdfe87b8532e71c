/*
 * Draws the wishlist bottom sheet: a card rounded only at the top, holding a short divider and up
 * to three tappable rows. The two flags in WishlistBottomSheetState decide which cart rows appear,
 * and the remove-from-wishlist row is always present. Each row only passes its tap to the matching
 * callback, so the caller performs every action.
 */
package cl.belbetor.ecommerce.ui.wishlist.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistBottomSheetState

@Composable
fun BottomSheetWishlist(
    modifier: Modifier = Modifier,
    state: WishlistBottomSheetState,
    onDeleteWishlist: () -> Unit,
    onAddProductCart: () -> Unit,
    onDeleteProductCart: () -> Unit,
) {
    // Only the top corners are rounded with normal100. The bottom corners are 0.dp.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = normal100,
            topEnd = normal100,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        elevation = small100
    ) {
        Column(
            modifier = Modifier.padding(normal100),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This short divider is large100 wide and is centred by the column's horizontal
            // alignment. It always appears above the rows.
            Divider(
                modifier = Modifier.width(large100),
                color = platinum,
                thickness = oneDp

            )
            // Inside this block enabledAddCart is true, so the row is clickable and shows
            // ic_add_to_cart_outline.
            if (state.enabledAddCart) {
                TextImageTab(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = small100)
                        .clickable(
                            enabled = state.enabledAddCart,
                            onClick = onAddProductCart
                        ),
                    icon = if (state.enabledAddCart) {
                        R.drawable.ic_add_to_cart_outline
                    } else {
                        R.drawable.ic_cart_disabled
                    },
                    text = stringResource(R.string.lbl_add_product_cart)
                )
                // Each optional row carries its own trailing divider, so hiding the row also hides
                // its divider.
                Divider(color = platinum, thickness = oneDp)
            }
            // This check is independent of enabledAddCart, so both cart rows, either one, or
            // neither can appear.
            if (state.enabledDeleteCart) {
                TextImageTab(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = small100)
                        .clickable(onClick = onDeleteProductCart),
                    icon = R.drawable.ic_clean_cart,
                    text = stringResource(R.string.lbl_delete_product_cart),
                    color = otherColors().secondaryText
                )
                Divider(color = platinum, thickness = oneDp)
            }
            // This row is always shown last, with no divider after it. Like the clear-cart row it
            // uses the secondaryText color, while the add-to-cart row passes no color.
            TextImageTab(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = small100)
                    .clickable(onClick = onDeleteWishlist),
                icon = R.drawable.ic_delete,
                text = stringResource(R.string.lbl_delete_product_wishlist),
                color = otherColors().secondaryText
            )
        }
    }
}
