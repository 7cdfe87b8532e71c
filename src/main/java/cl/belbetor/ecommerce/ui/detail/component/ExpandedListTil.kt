/*
 * Draws a collapsible section: a full-width clickable header shows the title next to a
 * brand-tinted arrow. Tapping the header flips a saved flag, and that flag decides whether the
 * caller's body content is composed under the header.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenUnderlineTitle
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small120

@Composable
fun ExpandedListTil(
    title: String,
    defaultState: Boolean = false,
    bodyExpanded: @Composable ColumnScope.() -> Unit = {}
) {
    // rememberSaveable keeps the flag through recomposition and configuration changes;
    // defaultState is read only when the state is first created, so a later change to it does not
    // reset a tile that already exists.
    var isExpanded by rememberSaveable {
        mutableStateOf(defaultState)
    }

    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .clickable {
                    // Flipping the flag recomposes the tile, which swaps the arrow and adds or
                    // removes the body.
                    isExpanded = !isExpanded
                }
                .fillMaxWidth()
                .padding(vertical = small120),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                GreenUnderlineTitle(title)
            }
            val iconResource = if (isExpanded) {
                R.drawable.ic_baseline_keyboard_arrow_up_24
            } else {
                R.drawable.ic_baseline_keyboard_arrow_down_24
            }
            val icon = painterResource(id = iconResource)

            // With a null content description the arrow is treated as decorative, so accessibility
            // services announce only the title.
            Icon(
                painter = icon,
                tint = otherColors().primaryBrand,
                contentDescription = null
            )
        }

        // While the tile is collapsed the body lambda is not called, so its composables leave
        // composition and any plain remember state inside them is lost.
        if (isExpanded) {
            bodyExpanded()
        }
    }
}
