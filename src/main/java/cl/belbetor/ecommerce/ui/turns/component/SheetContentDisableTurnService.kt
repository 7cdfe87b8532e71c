/*
 * Builds the body of a sheet that tells the user the turn service is disabled. From top to bottom
 * it shows a close button row, a warning image with a title and a message, and an accept button,
 * with thin dividers between them. The close icon and the accept button both call the same onClose
 * callback, so either way of dismissing runs the same logic. All texts come from string resources
 * resolved during composition.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.white

@Composable
fun SheetContentDisableTurnService(
    onClose: () -> Unit
) {
    // Both strings are resolved here and passed down, so the private helper needs no resource ids
    // of its own.
    val message = stringResource(id = R.string.message_turn_service_disable)
    val title = stringResource(id = R.string.til_message_turn_service_disable)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The row fills the full width and uses Start arrangement, which pins the close button to
        // the leading edge even though the enclosing Column centres its children.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to a circle before sizing and painting the background makes the cultured
            // fill appear as a round disc behind the icon.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    tint = MaterialTheme.colors.primary
                )
            }
        }
        Divider(color = platinum, thickness = oneDp)
        // The arguments are positional: message goes to subtitle and title goes to title. Swapping
        // them would show the message in the heading style.
        TurnSheetContent(message, title)
        Divider(color = platinum, thickness = oneDp)
        GreenPrimaryButton(
            modifier = Modifier.padding(normal100),
            text = stringResource(R.string.lbl_accept),
            textColor = white,
            onClick = onClose
        )
        Divider(color = platinum, thickness = oneDp)
    }
}

/**
 * Emits its image and two texts with no layout of its own, so they land directly in the caller's
 * Column. That Column stacks them vertically and centres them horizontally.
 */
@Composable
private fun TurnSheetContent(subtitle: String, title: String) {
    Image(
        painter = painterResource(id = R.drawable.ic_alert_warning),
        contentDescription = null,
        modifier = Modifier
            .padding(normal100)
    )

    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = normal100)
            .padding(bottom = normal100),
        style = MaterialTheme.typography.h2,
        color = otherColors().secondaryText
    )

    // Only this text sets centre alignment, so a message that wraps onto several lines stays
    // centred, while a wrapping title keeps the default alignment.
    Text(
        text = subtitle,
        style = MaterialTheme.typography.body1,
        modifier = Modifier
            .padding(bottom = normal100)
            .padding(horizontal = normal100),
        textAlign = TextAlign.Center,
        color = otherColors().secondaryText
    )
}
