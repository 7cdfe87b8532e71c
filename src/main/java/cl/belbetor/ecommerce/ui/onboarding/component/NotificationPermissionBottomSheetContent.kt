/*
 * Builds the content of a bottom sheet that asks the user to allow notifications. From top to
 * bottom it shows a close row, a divider, an icon with a title and rationale text, then accept and
 * cancel buttons, all stacked and centered by one Column. It keeps no state. Close, accept and
 * cancel are handed to the caller through three lambdas, so any permission request or sheet
 * dismissal happens outside this code.
 */
package cl.belbetor.ecommerce.ui.onboarding.component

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
import androidx.compose.material.icons.rounded.Close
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
import cl.belbetor.ecommerce.ui.theme.imageEmptyView
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal125
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.white

/**
 * Close and cancel are separate lambdas and nothing here links them, so passing the same lambda to
 * both makes them behave alike.
 */
@Composable
internal fun NotificationPermissionBottomSheetContent(
    onCloseBottomSheet: () -> Unit,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row fills the width but sets no horizontal arrangement, so the close button sits at
        // the start edge instead of following the Column's center alignment.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before background, so the cultured fill is drawn as a circle; with the
            // order reversed, a square would be painted behind the icon.
            IconButton(
                onClick = onCloseBottomSheet,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "Close Modal",
                )
            }
        }
        Divider(color = cultured, thickness = oneDp)
        // IconAndMessage emits its children directly into this Column, so they are stacked in call
        // order and inherit the horizontal centering.
        IconAndMessage()
        // The two chained padding calls add up: normal100 on the left and right, plus normal125 on
        // top only.
        GreenPrimaryButton(
            modifier = Modifier
                .padding(horizontal = normal100)
                .padding(top = normal125),
            text = stringResource(id = R.string.lbl_accept),
            textColor = white,
            onClick = onPositiveButtonClicked,
        )
        // all = normal100 also adds bottom spacing, which keeps the outline button away from the
        // sheet's lower edge.
        GreenOutlineButton(
            modifier = Modifier.padding(all = normal100),
            text = stringResource(id = R.string.cancel_label),
            onClick = onNegativeButtonClicked,
        )
    }
}

/**
 * Has no layout of its own; the image and the two texts are placed by whatever layout calls it,
 * here the parent Column.
 */
@Composable
private fun IconAndMessage() {
    // A null contentDescription makes accessibility services treat the image as decorative.
    Image(
        modifier = Modifier
            .padding(normal100)
            .size(imageEmptyView),
        painter = painterResource(R.drawable.ic_notification),
        contentDescription = null,
    )
    Text(
        stringResource(id = R.string.notification_rationale_permission_title),
        modifier = Modifier
            .padding(horizontal = normal100)
            .padding(bottom = normal100),
        color = otherColors().secondaryText,
        style = MaterialTheme.typography.h2,
    )
    // Only the message sets TextAlign.Center; when the text wraps, each line is centered within
    // its own bounds, while the Column only centers the block as a whole.
    Text(
        stringResource(id = R.string.notification_rationale_message),
        modifier = Modifier
            .padding(bottom = normal100),
        color = otherColors().secondaryText,
        style = MaterialTheme.typography.body1,
        textAlign = TextAlign.Center,
    )
}
