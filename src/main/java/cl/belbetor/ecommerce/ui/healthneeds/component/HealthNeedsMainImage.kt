/*
 * Draws the health-needs banner across the full width and overlays a small tappable information
 * icon inside a card at the banner's top end corner. A Box stacks the banner under a Row that
 * fills the Box and pushes the card to the end. Only the icon reacts to taps, and it forwards them
 * to the onClick supplied by the caller.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small50

@Composable
fun HealthNeedsMainImage (onClick:() -> Unit) {
    // Box draws its children in order, so the Row and its card are painted over the banner image.
    Box(
        modifier = Modifier,
        content = {
            // se agrega la imagen horizontal en más / menos para ocupa todo el ancho del layout
            Image(
                painter = painterResource(R.drawable.ic_health_needs_banner),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Row(
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxSize()
            ) {
                // The card's outer normal100 padding keeps it away from the banner's edges.
                Card(Modifier.padding(normal100)) {
                    // The inner small50 padding leaves space between the card border and the icon.
                    Box (Modifier.padding(small50)) {
                        // The clickable modifier is on the icon image itself, so the tap area is
                        // the icon's bounds, not the whole card or banner.
                        Image(
                            painter = painterResource(R.drawable.ic_health_needs_information),
                            contentDescription = null,
                            modifier = Modifier.clickable(
                                onClick = { onClick() }
                            )
                        )
                    }
                }
            }
        }
    )
}
