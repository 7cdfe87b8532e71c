/*
 * Two small presentational composables for status messages and section headings: a flat card that
 * pairs an icon with text, and an underlined title. Both draw their text in the theme's secondary
 * text colour from otherColors(), so they follow theme changes without taking a colour parameter.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/** A coloured card with an icon and a message. */
@Composable
fun GreenAlertCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    @DrawableRes resourceIcon: Int,
    text: String,
) {
    // Elevation 0 keeps the card flat, so only the given background colour sets it apart from the
    // screen behind it.
    Card(modifier = modifier, backgroundColor = backgroundColor, elevation = 0.dp) {
        Row(Modifier.padding(normal100), verticalAlignment = Alignment.CenterVertically) {
            // Color.Unspecified keeps the drawable's own colours, so a multi-colour icon is not
            // flattened into one tint; the icon is decorative, so it has no content description.
            Icon(painterResource(resourceIcon), contentDescription = null, tint = Color.Unspecified)
            Spacer(Modifier.width(small100))
            Text(text, style = MaterialTheme.typography.body2, color = otherColors().secondaryText)
        }
    }
}

/** A section title, underlined. */
@Composable
fun GreenUnderlineTitle(title: String) {
    Text(
        title,
        style = MaterialTheme.typography.subtitle1,
        color = otherColors().secondaryText,
        textDecoration = TextDecoration.Underline,
    )
}
