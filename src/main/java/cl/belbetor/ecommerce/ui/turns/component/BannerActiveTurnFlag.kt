/*
 * Lays out a padded row with the icon first, then a column with the title in the primary colour
 * and the subtitle in secondary text.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

/** The queue-turn banner: its icon beside a title and a subtitle. */
@Composable
fun BannerActiveTurnFlag(title: String, subtitle: String, icon: Painter) {
    Row(Modifier.padding(top = normal100), verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes accessibility services skip the icon, leaving the two
        // texts to describe the banner.
        Image(icon, contentDescription = null)
        Column(Modifier.padding(start = normal100)) {
            Text(title, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primary)
            Text(subtitle, style = MaterialTheme.typography.body2, color = otherColors().secondaryText)
        }
    }
}
