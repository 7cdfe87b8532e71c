/*
 * Lays out a small icon followed by a line of text in one row, both tinted with the same color.
 * When callers pass no values, the icon is ic_circle drawn at small150 in the neutral color.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.neutral
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.threeDp

@Composable
fun IconTextGrayCard(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = R.drawable.ic_circle,
    color: Color = neutral,
    sizeIcon: Dp = small150,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // sizeIcon resizes only the icon; the text size comes from the subtitle1 style.
        Icon(
            painter = painterResource(id = iconRes),
            modifier = Modifier.size(sizeIcon),
            contentDescription = null,
            tint = color
        )
        // The Spacer has no size of its own, so the end padding alone makes a threeDp gap between
        // icon and text.
        Spacer(
            modifier = Modifier.padding(
                end = threeDp
            )
        )
        // Uses the same color as the icon tint, so changing color restyles both together.
        Text(
            style = MaterialTheme.typography.subtitle1,
            text = text,
            color = color
        )
    }
}
