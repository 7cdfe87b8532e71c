/*
 * Renders the body of a store alert sheet in two variants: a top row with a circular close button,
 * a warning block with title and subtitle, and green action buttons below. Both public composables
 * share this layout and hand the warning block to TurnSheetContent, which emits its children
 * straight into the caller's Column so they inherit its horizontal centering. The caller owns
 * every action through the passed callbacks, and nothing here holds state.
 */
package cl.belbetor.ecommerce.ui.store.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.white
import cl.belbetor.ecommerce.ui.theme.zeroDp

/**
 * Single-action variant: the accept button invokes onDelete, and onClose fires only from the round
 * button in the top row.
 */
@Composable
fun StoreAlertSheetContent(
    title: String,
    subtitle: String,
    onClose: () -> Unit,
    onDelete: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row spans the full width, so the close button sits at its start edge instead of
        // being centered by the Column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before background, so the cultured fill is drawn inside the circle; size
            // fixes the button at normal162 on both sides.
            IconButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
                onClick = onClose,
            ) {
            }
        }
        Divider(
            color = platinum,
            thickness = oneDp,
        )
        // Arguments go subtitle first, matching TurnSheetContent's parameter order; swapping them
        // would show the subtitle in the title style.
        TurnSheetContent(subtitle, title)
        Divider(
            color = platinum,
            thickness = oneDp,
        )
        GreenPrimaryButton(
            modifier = Modifier.padding(normal100),
            text = stringResource(id = R.string.lbl_accept),
            textColor = white,
            onClick = onDelete,
        )
    }
}

/**
 * Same layout as StoreAlertSheetContent plus a retry action; onTryAgain is wired only to the
 * outline button under the accept button.
 */
@Composable
fun ResultStockFavoriteStoreAlertSheetContent(
    title: String,
    subtitle: String,
    onClose: () -> Unit,
    onDelete: () -> Unit,
    onTryAgain: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
                onClick = onClose,
            ) {
            }
        }
        Divider(
            color = platinum,
            thickness = oneDp,
        )
        TurnSheetContent(subtitle, title)
        Divider(
            color = platinum,
            thickness = oneDp,
        )
        GreenPrimaryButton(
            modifier = Modifier.padding(normal100),
            text = stringResource(id = R.string.lbl_accept),
            textColor = white,
            onClick = onDelete,
        )
        // Top padding is zero because the accept button above already pads normal100 below itself,
        // so the gap between the two buttons stays normal100 instead of doubling.
        GreenOutlineButton(
            modifier = Modifier.padding(start = normal100, top = zeroDp, end = normal100, bottom = normal100),
            text = stringResource(id = R.string.til_try_again),
            onClick = onTryAgain,
        )
    }
}

/**
 * Has no layout container of its own, so how the image and both texts are arranged depends on the
 * caller; here the calling Column stacks and centers them.
 */
@Composable
private fun TurnSheetContent(subtitle: String, title: String) {
    // A null content description makes accessibility services treat the warning icon as
    // decorative, so only the two texts are read aloud.
    Image(
        modifier = Modifier.padding(normal100),
        painter = painterResource(id = R.drawable.ic_alert_warning),
        contentDescription = null,
    )
    Text(
        modifier = Modifier
            .padding(horizontal = normal100)
            .padding(bottom = normal100),
        text = title,
        color = otherColors().secondaryText,
        style = MaterialTheme.typography.h2,
    )
    // The subtitle is centered line by line, while the title keeps the default start alignment and
    // is centered only as a whole block.
    Text(
        modifier = Modifier
            .padding(bottom = normal100)
            .padding(horizontal = normal100),
        textAlign = TextAlign.Center,
        text = subtitle,
        color = otherColors().secondaryText,
        style = MaterialTheme.typography.body1,
    )
}
