/*
 * Draws a section title in the theme's secondary color and h2 style, with a short colored rule
 * under it, stacked top-left in a Column. The caller's modifier applies only to that Column.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import cl.belbetor.ecommerce.ui.theme.dividerWidth
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.threeDp

@Composable
fun GreenCrossHeader(title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.h2
        )
        // The rule has its own Modifier, so its width comes from dividerWidth and not from the
        // title's length. The clip gives its ends the theme's small shape.
        val dividerModifier = Modifier
            .width(dividerWidth)
            .clip(MaterialTheme.shapes.small)
        Divider(
            modifier = dividerModifier,
            color = otherColors().headerLine,
            thickness = threeDp
        )
    }
}
