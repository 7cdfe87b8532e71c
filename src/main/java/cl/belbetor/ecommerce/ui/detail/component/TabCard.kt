/*
 * Draws a full-width row that is clickable over its whole area, with a primary-tinted icon, a gap
 * and a title.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

/** A tappable row with an icon and a title. */
@Composable
fun TabCard(title: String, icon: Painter, onClick: () -> Unit) {
    // clickable comes before padding, so the vertical padding is part of the touch area and the
    // ripple.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = normal100),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Has no content description, because the title next to it names the row.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colors.primary)
        // A fixed normal100 gap between the icon and the title.
        Spacer(Modifier.width(normal100))
        Text(title, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
    }
}
