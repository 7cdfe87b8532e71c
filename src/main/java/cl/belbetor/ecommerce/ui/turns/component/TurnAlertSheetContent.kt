/*
 * Builds the body of a sheet that asks the user to confirm deleting a turn: a close button, then a
 * warning image with a title and subtitle between two dividers, then a green delete button. The
 * public composable lays out the column and hands the image and texts to a private helper. It
 * keeps no state and only passes the onClose and onDelete callbacks to the two buttons.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
fun TurnAlertSheetContent(
    title: String,
    subtitle: String,
    onClose: () -> Unit,
    onDelete: () -> Unit
) {
    // Every child is centered horizontally, including the image and texts emitted by
    // TurnSheetContent, since they land directly in this Column.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No horizontal arrangement is set, so the close button sits at the row's start edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background comes after the clip in the chain, so the cultured fill is drawn
            // inside the circle.
            IconButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(color = cultured),
                onClick = onClose
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
        Divider(color = platinum, thickness = oneDp)
        TurnSheetContent(subtitle = subtitle, title = title)
        Divider(color = platinum, thickness = oneDp)
        GreenPrimaryButton(
            modifier = Modifier.padding(normal100),
            textColor = white,
            text = stringResource(id = R.string.til_delete_turn),
            onClick = onDelete
        )
    }
}

/**
 * Emits its three elements without a container of its own, so the caller's Column decides their
 * order and alignment.
 */
@Composable
private fun TurnSheetContent(subtitle: String, title: String) {
    Image(
        modifier = Modifier.padding(normal100),
        painter = painterResource(id = R.drawable.ic_alert_warning),
        contentDescription = null
    )
    Text(
        modifier = Modifier
            .padding(horizontal = normal100)
            .padding(bottom = normal100),
        color = otherColors().secondaryText,
        style = MaterialTheme.typography.h2,
        text = title
    )
    // TextAlign.Center centers each line of a subtitle that wraps, on top of the Column centering
    // the whole text block.
    Text(
        color = otherColors().secondaryText,
        style = MaterialTheme.typography.body1,
        text = subtitle,
        modifier = Modifier
            .padding(bottom = normal100)
            .padding(horizontal = normal100),
        textAlign = TextAlign.Center
    )
}
