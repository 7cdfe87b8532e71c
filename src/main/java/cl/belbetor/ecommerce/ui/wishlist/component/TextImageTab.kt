/*
 * Draws one sheet option as a tinted icon followed, after a small100 gap, by its label, both in
 * the same color, which is primary by default.
 */
package cl.belbetor.ecommerce.ui.wishlist.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.ui.theme.small100

/** An option of the wishlist sheet: its icon and its text. */
@Composable
fun TextImageTab(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    color: Color = MaterialTheme.colors.primary,
) {
    // Centering vertically lines the icon up with the label's text.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description because the text beside it already names the option.
        Icon(painterResource(icon), contentDescription = null, tint = color)
        Spacer(Modifier.width(small100))
        Text(text, style = MaterialTheme.typography.body1, color = color)
    }
}
