/*
 * Renders a one-line cart tag on a yellow strip. It shows a club tag icon in its own colors, then
 * a fixed string in the theme's secondary brand color at the TextMini size. The caller's modifier
 * sets the tag's size and placement, and the yellow background is added to it. Text that does not
 * fit is cut to one line and ends with an ellipsis.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal150
import cl.belbetor.ecommerce.ui.theme.normal175
import cl.belbetor.ecommerce.ui.theme.TextMini
import cl.belbetor.ecommerce.ui.theme.twoDp
import cl.belbetor.ecommerce.ui.theme.yellow
import cl.belbetor.ecommerce.ui.theme.otherColors

@Composable
fun ItemCartSubscriptionTag(
    modifier: Modifier,
    value: String? = null
) {

    Row(
        modifier = modifier.background(color = yellow),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .background(color = yellow)
                .padding(twoDp)
                .width(normal175)
                .height(normal150),
            painter = painterResource(id = R.drawable.ic_club_tag_outline),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            modifier = Modifier.padding(end = normal175),
            text = stringResource(R.string.item_cart_subscription_tag_placeholder),
            style = MaterialTheme.typography.subtitle2.copy(
                color = otherColors().secondaryBrand,
                fontSize = TextMini
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
