/*
 * Builds full-screen messages from one shared layout: an image, a title and a message centred in a
 * column. MaintenanceScreen and RootDeviceScreen only choose their resources and fill the screen.
 * IllustratedMessage does the layout, and the onboarding pages reuse it with a weighted modifier
 * instead of fillMaxSize.
 */
package cl.belbetor.ecommerce.ui.maintenance

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.imageEmptyView
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

/** Shown over the whole app while the live config has maintenance on. */
@Composable
fun MaintenanceScreen() = IllustratedMessage(
    image = R.drawable.ic_alert,
    title = R.string.maintenance_title,
    message = R.string.maintenance_message,
    modifier = Modifier.fillMaxSize(),
)

/** Shown instead of the app on a rooted device. */
@Composable
fun RootDeviceScreen() = IllustratedMessage(
    image = R.drawable.ic_alert,
    title = R.string.root_device_title,
    message = R.string.root_device_message,
    modifier = Modifier.fillMaxSize(),
)

/** An image over a title and a message, centred; also the onboarding pages. */
@Composable
fun IllustratedMessage(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes message: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the padding, so fillMaxSize or weight sizes the column
    // first and the padding then insets the content within it.
    Column(
        modifier = modifier.padding(normal100),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the image. The title and
        // message carry the meaning.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.size(imageEmptyView),
        )
        // The title is the only padded text, so its padding spaces it from both the image above
        // and the message below.
        Text(
            stringResource(title),
            modifier = Modifier.padding(normal100),
            style = MaterialTheme.typography.h2,
            color = otherColors().secondaryText,
            textAlign = TextAlign.Center,
        )
        // The message has no padding of its own and sits inside the column's padding.
        Text(
            stringResource(message),
            style = MaterialTheme.typography.body1,
            color = otherColors().secondaryText,
            textAlign = TextAlign.Center,
        )
    }
}
