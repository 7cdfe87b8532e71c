/*
 * Shows a card with a schedule label and an arrow icon, and tapping the card expands or collapses
 * it. A remembered boolean is the only state: each tap on the card flips it, which swaps the arrow
 * icon and shows or hides a divider plus the store hours, rendered as HTML by
 * GreenFormatHtmlWebView. showBorder only changes how the card looks, not what it does.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenFormatHtmlWebView
import cl.belbetor.ecommerce.ui.theme.miniElevation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.zeroDp

@Composable
fun DropDownScheduleTurn(
    modifier: Modifier = Modifier,
    storeHours: String,
    showBorder: Boolean = true,
) {

    // Starts false, so the card always opens collapsed; remember keeps the value across
    // recompositions but not once the composable leaves composition.
    var isDropDown by remember { mutableStateOf(false) }
    // With showBorder true the card gets normal100 rounded corners and miniElevation; with false
    // it uses the theme's small shape and zeroDp elevation, so it looks flat.
    val shape = if (showBorder) RoundedCornerShape(normal100) else MaterialTheme.shapes.small
    // The click handler is on the whole card, so taps on the label, the arrow or the expanded
    // hours all toggle it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { isDropDown = !isDropDown },
        shape = shape,
        elevation = if (showBorder) miniElevation else zeroDp
    ) {
        Column(
            modifier = Modifier.padding(normal100)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.lbl_see_schedule),
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.subtitle1
                )

                // The arrow points up while expanded and down while collapsed; with a null
                // contentDescription, accessibility services treat it as decorative.
                Icon(
                    painter = painterResource(
                        id = if (isDropDown) R.drawable.ic_arrow_drop_up
                        else R.drawable.ic_arrow_drop_down
                    ),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }

            if (isDropDown) {
                Divider(
                    modifier = Modifier.padding(vertical = small150),
                )
                // With an empty storeHours the expanded card shows only the divider, because no
                // web view is created.
                if (storeHours.isNotEmpty()) {
                    GreenFormatHtmlWebView(
                        storeHours,
                        small50
                    )
                }
            }
        }
    }
}
