/*
 * Lays out the body of a confirmation sheet for deleting a subscription, with a close icon, an
 * explanation block and an accept/cancel pair. It keeps no state: the caller supplies both lambdas
 * and decides what dismissing and deleting actually do. The close icon and the cancel button share
 * onClickCloseSheet, so both paths dismiss in the same way.
 */
package cl.belbetor.ecommerce.ui.subscriptions.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.ImageExtraMini
import cl.belbetor.ecommerce.ui.theme.ImageMedium
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.textNormal
import cl.belbetor.ecommerce.ui.theme.otherColors

/**
 * Emits several root children with no wrapping layout, so how they stack depends on the container
 * the caller places this in.
 */
@Composable
fun SubscriptionDeleteSheetContent(
    onClickCloseSheet: () -> Unit,
    onClickDelete: () -> Unit
) {
    // Tapping this small close icon calls onClickCloseSheet.
    Image(
        painter = painterResource(id = R.drawable.ic_close_modal_sheet),
        contentDescription = null,
        modifier = Modifier
            .padding(small100)
            .size(ImageExtraMini)
            .clickable(onClick = onClickCloseSheet)
    )
    Divider(
        color = cultured,
        thickness = oneDp
    )
    // Centres the delete icon, title and explanation horizontally across the full width between
    // the two dividers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(normal100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier
                .size(ImageMedium)
        )

        // The title colour comes from otherColors() and follows the theme it reads, while the body
        // text below uses the fixed gray.
        Text(
            text = stringResource(id = R.string.lbl_delete_subscription_2),
            modifier = Modifier
                .padding(
                    start = normal100,
                    top = small100,
                    bottom = small100
                ),
            style = MaterialTheme.typography.h2,
            color = otherColors().secondaryText
        )

        Text(
            text = stringResource(id = R.string.delete_subscription_text),
            fontSize = textNormal,
            color = gray,
            textAlign = TextAlign.Center
        )
    }
    Divider(
        color = cultured,
        thickness = oneDp
    )
    Column(
        Modifier
            .fillMaxWidth()
            .padding(normal100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Accept only calls onClickDelete and does not close the sheet here, so the caller must
        // dismiss it after deleting if that is wanted.
        GreenPrimaryButton(
            text = stringResource(id = R.string.lbl_accept),
            textColor = Color.White, onClick = onClickDelete
        )
        // Top padding spaces the cancel button below accept, and cancel reuses onClickCloseSheet.
        GreenOutlineButton(
            modifier = Modifier.padding(top = normal100),
            text = stringResource(id = R.string.cancel_label),
            onClick = onClickCloseSheet
        )
    }
}
