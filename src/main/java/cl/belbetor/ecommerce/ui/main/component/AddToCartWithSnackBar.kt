/*
 * Turns a Pair-taking callback into a CartParams callback that always pairs its argument with
 * true.
 */
package cl.belbetor.ecommerce.ui.main.component

import cl.belbetor.ecommerce.ui.base.entities.CartParams

fun addToCartWithSnackBar(
    debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit
): (CartParams) -> Unit = {
    debounceAddToCartSnackBar(Pair(it, true))
}
