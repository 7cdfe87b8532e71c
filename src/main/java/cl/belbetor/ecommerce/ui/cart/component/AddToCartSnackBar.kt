/*
 * Shows an "added" snackbar at the bottom while visible is true. It calls onHide after four
 * seconds, or at once before opening the cart from its action.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import kotlinx.coroutines.delay

/** "Added to the cart", with the action that opens the cart; it hides itself after a few seconds. */
@Composable
fun AddToCartSnackBar(visible: Boolean, navigateToCart: () -> Unit, onHide: () -> Unit) {
    // Returning early leaves the effect out of the composition, so hiding cancels a pending timer.
    if (!visible) return
    // Keyed on Unit, the timer starts once per appearance; a new add while the snackbar is still
    // shown does not restart it.
    LaunchedEffect(Unit) {
        delay(SNACK_BAR_MILLIS)
        onHide()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Snackbar(
            modifier = Modifier.padding(normal100),
            action = { TextButton(onClick = { onHide(); navigateToCart() }) { Text(stringResource(R.string.lbl_next_to_basket)) } },
        ) { Text(stringResource(R.string.message_added_to_cart)) }
    }
}

private const val SNACK_BAR_MILLIS = 4_000L
