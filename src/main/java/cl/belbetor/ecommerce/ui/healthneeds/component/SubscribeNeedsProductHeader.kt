/*
 * Draws the header of a health-needs subscription modal: a top row with a circular close button
 * and the title, a divider, then a column with the subtitle, an optional limit warning and, in the
 * cart flow, two counts. All state comes from the caller, and taps on the close button are passed
 * to onDismiss. The Row, Divider and Column are emitted without a wrapping layout, so the parent's
 * layout decides how they are stacked.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.cosmicLate
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.grayLight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.textNormal
import cl.belbetor.ecommerce.ui.theme.twoDp

/**
 * productsHealthNeedsSize feeds both count strings. countSubscribedProductsModalHealthNeeds
 * defaults to 0, so a cart-flow caller that omits it shows zero subscribed.
 */
@Composable
fun SubscribeNeedsProductHeader(
    productsHealthNeedsSize: Int,
    isCartFLow: Boolean = false,
    onDismiss: () -> Unit,
    showErrorSubscribeModalHealthNeeds: Boolean = false,
    countSubscribedProductsModalHealthNeeds: Int = 0
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(normal100),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close icon is a string resource drawn as text, not a vector. Clip is applied before
        // background, so the cultured fill is painted inside the circular shape rather than as a
        // square.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .clip(CircleShape)
                .size(normal162)
                .background(cultured),
            content = {
                Text(
                    text = stringResource(R.string.icon_close_needs),
                    style = MaterialTheme.typography.body1
                )
            }
        )
        // The small top padding nudges the title down to line up with the circular button, which
        // is centered vertically in the row.
        Text(
            text = stringResource(R.string.title_health_needs),
            style = MaterialTheme.typography.h1.copy(
                fontSize = textNormal,
                fontWeight = FontWeight.SemiBold
            ),
            modifier = Modifier.padding(start = normal100, top = twoDp)
        )
    }

    Divider(
        color = grayLight,
        thickness = oneDp
    )

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(
            start = normal100,
            top = normal100,
            end = normal100,
            bottom = small50
        )
    ) {
        // The subtitle is capped at two centered lines; longer translations are cut off with an
        // ellipsis instead of growing the header.
        Text(
            text = stringResource(R.string.subtitle_health_needs_subscription),
            modifier = Modifier.padding(bottom = small150),
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Normal),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The warning card appears only when the caller sets this flag. Nothing here compares the
        // counts against any limit.
        if (showErrorSubscribeModalHealthNeeds) {
            Card(
                backgroundColor = cosmicLate,
                modifier = Modifier
                    .padding(small100)
            ) {
                Text(text = stringResource(id = R.string.maximun_health_needs_limit),
                    style = MaterialTheme.typography.body2,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(normal100))
            }
        }
        // Outside the cart flow, no counts are shown, and productsHealthNeedsSize affects nothing
        // on screen.
        if (isCartFLow) {
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(
                        R.string.health_needs_modal_subscription_count,
                        productsHealthNeedsSize
                    ),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
                )
                // The weighted spacer takes whatever width the row is given beyond the two texts.
                // This pushes the subscribed count toward the end and the total count toward the
                // start.
                Spacer(modifier = Modifier.weight(1f))
                // The arguments fill the format string in order. For example, with 3 subscribed
                // out of 5 products, it receives 3 and then 5, so swapping them would show the
                // numbers reversed.
                Text(
                    text = stringResource(
                        R.string.health_needs_modal_subscribed_count,
                        countSubscribedProductsModalHealthNeeds,
                        productsHealthNeedsSize
                    ),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}
