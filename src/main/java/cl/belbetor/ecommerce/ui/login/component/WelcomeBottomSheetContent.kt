/*
 * Builds the content of a modal welcome bottom sheet: a header row with a close button and title,
 * a divider, an illustration, a subtitle and caption, and then a primary and a secondary button.
 * The caller owns the ModalBottomSheetState, and each of the three controls dismisses the sheet by
 * launching its hide() in a coroutine scope tied to this composition. The two buttons call their
 * callback first and only then start hiding, while the close icon hides the sheet without calling
 * either callback.
 */
package cl.belbetor.ecommerce.ui.login.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.component.GreenSecondaryButton
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.large125
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.welcomeBottomSheetIcon
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.white
import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheetState is marked as an experimental Material API,
 * so callers must opt in as well.
 */
@ExperimentalMaterialApi
@Composable
fun WelcomeBottomSheetContent(
    modalBottomSheetState: ModalBottomSheetState,
    onPositiveClicked: () -> Unit,
    onNegativeClicked: () -> Unit,
) {
    // hide() suspends while the sheet animates closed, and click handlers cannot suspend, so they
    // launch into this scope. The scope is cancelled when this content leaves composition, which
    // stops any hide still running.
    val coroutineScope = rememberCoroutineScope()

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Dismissing here runs neither callback, so the caller can only see this path through
            // the sheet state changing.
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        modalBottomSheetState.hide()
                    }
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
                content = { Icon(Icons.Default.Close, null, tint = otherColors().secondaryText) },
            )

            // The Spacer has no size of its own, so the padding on both sides gives a gap of twice
            // small100 between the icon and the title.
            Spacer(modifier = Modifier.padding(small100))

            Text(
                text = stringResource(id = R.string.welcome_bottom_sheet_title),
                style = MaterialTheme.typography.h2,
                color = otherColors().secondaryText,
            )
        }

        // The one-dp divider separates the header row from the centered body below it.
        Divider(
            color = platinum,
            thickness = oneDp
        )

        Spacer(modifier = Modifier.height(large125))

        Image(
            modifier = Modifier.size(welcomeBottomSheetIcon),
            painter = painterResource(id = R.drawable.ic_new_account),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(large125))

        Text(
            text = stringResource(id = R.string.welcome_bottom_subtitle),
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.primary,
        )

        Text(
            text = stringResource(id = R.string.welcome_bottom_caption),
            style = MaterialTheme.typography.body2,
            color = gray,
        )

        Spacer(modifier = Modifier.height(large100))

        // The callback runs synchronously before hide() is launched, so the caller's action starts
        // while the sheet is still fully shown.
        GreenPrimaryButton(
            modifier = Modifier.padding(horizontal = normal100),
            text = stringResource(id = R.string.welcome_primary_button_label),
            white,
            onClick = {
                onPositiveClicked.invoke()
                coroutineScope.launch {
                    // Hiding is launched after the callback, so any state the callback changes is
                    // already in place when the sheet starts to animate away.
                    modalBottomSheetState.hide()
                }
            }
        )

        Spacer(modifier = Modifier.height(normal100))

        // This button mirrors the primary button's order, calling the callback first and then
        // hiding, with only the label, colour and callback differing.
        GreenSecondaryButton(
            modifier = Modifier.padding(horizontal = normal100),
            text = stringResource(id = R.string.welcome_secondary_button_label),
            MaterialTheme.colors.primary,
            onClick = {
                onNegativeClicked.invoke()
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
            }
        )

        // The trailing spacer keeps the secondary button from sitting flush against the bottom
        // edge of the sheet.
        Spacer(modifier = Modifier.height(normal100))
    }
}
