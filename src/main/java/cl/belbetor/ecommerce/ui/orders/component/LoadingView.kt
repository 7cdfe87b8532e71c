/*
 * Shows an indeterminate spinner in the primary colour, sized large100, inside a Box whose size
 * and placement come from the caller's modifier.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // align(Alignment.Center) overrides the Box's TopStart content alignment, so the spinner
        // sits centred with normal100 of space above and below.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = normal100)
                .align(Alignment.Center)
                .size(large100),
            color = MaterialTheme.colors.primary
        )
    }
}
