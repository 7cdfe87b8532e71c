/*
 * Shows a fixed placeholder for an empty order history: an icon above a centered message, both
 * taken from app resources. An optional modifier is its only input.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small50

@Composable
fun EmptyOrder(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so fillMaxWidth and the normal100 padding follow
    // whatever the caller set, and caller padding adds outside this inner padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = normal100),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_order_history),
            contentDescription = null
        )
        // The Spacer has no size of its own, so small50 padding on every side gives it a height of
        // twice small50 between icon and text.
        Spacer(modifier = Modifier.padding(all = small50))
        Text(
            text = stringResource(id = R.string.order_empty_message),
            color = otherColors().secondaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
    }
}
