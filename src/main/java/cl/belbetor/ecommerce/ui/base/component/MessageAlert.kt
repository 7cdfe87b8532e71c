/*
 * Draws an alert banner: a full-width box clipped to the theme's medium shape, filled with
 * surfaceColor and padded, holding a row with a leading graphic and a gray body2 message. The
 * message comes from the string resource if one is given, otherwise from textStr, otherwise it is
 * empty. The graphic is the untinted image when one is supplied, otherwise the icon tinted with
 * iconColor.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.normal150
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50

@Composable
fun MessageAlert(
    @StringRes text: Int? = null,
    textStr: String? = null,
    modifier: Modifier = Modifier,
    surfaceColor: Color,
    @DrawableRes icon: Int = R.drawable.ic_alert,
    iconColor: Color,
    @DrawableRes image: Int? = null,
) {
    // The resource id wins over textStr: with text = R.string.x and textStr = "Hi" the resource
    // text is shown, and with both null an empty Text is still laid out.
    val message = text?.let { res -> stringResource(res) } ?: textStr ?: ""

    // Clip runs before background, so the color fills only the rounded shape; padding comes after
    // background, so the spacing sits inside the tinted area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(surfaceColor)
            .padding(small150)
    ) {

        Row(
            modifier = Modifier.padding(start = small50, end = small50),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image and icon are exclusive, so a set image hides the icon and leaves iconColor
            // unused, since Image is drawn without a tint.
            if (image != null) {
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier.size(normal150)
                )
            } else {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(normal150),
                    tint = iconColor
                )
            }

            // Padding on an empty Spacer adds small50 on every side, which gives a gap of twice
            // small50 between the graphic and the text.
            Spacer(Modifier.padding(small50))
            Text(
                text = message,
                color = gray,
                style = MaterialTheme.typography.body2
            )
        }

    }
}
