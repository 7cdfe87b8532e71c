/*
 * Shows a centered placeholder for screens with no content, made of an icon, an optional title, a
 * required message and an optional action slot stacked vertically with theme spacing. A null
 * title, iconColor or actionComposable drops that element or its tint, and the gaps between
 * elements adjust to match.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import cl.belbetor.ecommerce.ui.theme.large175
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal175
import cl.belbetor.ecommerce.ui.theme.otherColors

/**
 * Vista que se muestra cuando no hay contenido disponible.
 */
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
    message: String,
    @DrawableRes icon: Int,
    iconSize: Dp = large175,
    iconColor: Color? = MaterialTheme.colors.primary,
    titleTextStyle: TextStyle = MaterialTheme.typography.h2,
    messageTextStyle: TextStyle = MaterialTheme.typography.subtitle1.copy(otherColors().tertiaryText),
    actionComposable: @Composable (() -> Unit)? = null
) {
    // The caller's modifier is applied before fillMaxSize, and the center arrangement and
    // alignment place the whole group in the middle of the available space on both axes.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null iconColor skips the tint, so the drawable keeps its own colors. A null
        // contentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = iconColor?.let { ColorFilter.tint(it) }
        )

        // The spacer sits inside this branch, so no gap is left above the message when there is no
        // title.
        if (title != null) {
            Spacer(Modifier.height(normal100))
            // The explicit secondaryText color takes precedence over any color set in
            // titleTextStyle.
            Text(
                text = stringResource(title),
                color = otherColors().secondaryText,
                textAlign = TextAlign.Center,
                style = titleTextStyle
            )
        }

        Spacer(Modifier.height(normal100))
        // The message color comes only from messageTextStyle, which by default is subtitle1 with
        // the tertiaryText color.
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = messageTextStyle
        )

        // A wider normal175 gap separates the action from the text above it.
        if (actionComposable != null) {
            Spacer(Modifier.height(normal175))
            actionComposable()
        }
    }
}
