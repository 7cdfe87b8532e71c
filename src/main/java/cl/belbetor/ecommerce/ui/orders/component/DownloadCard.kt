/*
 * Draws an icon stacked above a centered caption, where only the icon is the tap target for a
 * download action. The caller passes drawable and string resource ids, the click callback and an
 * enabled flag. The card keeps no state of its own, so it redraws from these arguments alone.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

@Composable
fun DownloadCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClickDownload: () -> Unit,
    isEnabled: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isEnabled is false the clickable modifier ignores taps on the image, and the
        // caption is never clickable. With a null contentDescription, screen readers skip the
        // icon.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.clickable(enabled = isEnabled, onClick = onClickDownload)
        )
        Text(
            text = stringResource(id = text),
            modifier = Modifier.padding(top = small100),
            color = otherColors().secondaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
