/*
 * Renders the success screen shown after a password recovery request: a success icon, a
 * check-your-email title and message, and a single button. The nullable path decides both the
 * button label and the button's target, with null or empty sending the user to the welcome route
 * and any other value to the account route. The scaffold's back action is wired to navigateUp.
 */
package cl.belbetor.ecommerce.ui.recoverpassword.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.bannerImageHeight
import cl.belbetor.ecommerce.ui.theme.large150
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.white

/**
 * Holds no state of its own beyond the remembered click handler, so every navigation effect comes
 * from the three callbacks the caller passes in.
 */
@Composable
fun RecoverPasswordResultContent(
    navigateUp: () -> Unit,
    onNavigateWelcome: () -> Unit,
    onNavigateToAccount: () -> Unit,
    path: String?
) {
    val icon = painterResource(id = R.drawable.ic_success)
    val titleMessage = stringResource(id = R.string.label_check_email)
    val buttonText =
        if (path.isNullOrEmpty()) stringResource(id = R.string.button_message_to_home) else stringResource(
            id = R.string.button_message_to_account
        )
    // Without a path the user goes back to the welcome screen, otherwise to the account
    val onButtonPressRoute: () -> Unit =
        remember(path, onNavigateToAccount, onNavigateWelcome) {
            {
                // The remember keys include path and both callbacks, so a change in any of them
                // yields a new handler instead of one still calling an outdated lambda; this check
                // must stay in step with the label check above, or the button text and its route
                // would disagree.
                if (path.isNullOrEmpty()) {
                    onNavigateWelcome()
                } else {
                    onNavigateToAccount()
                }
            }
        }

    // The back arrow always calls navigateUp, whatever the path, so only the button depends on it.
    GreenCrossSimpleScaffold(
        appBarTitle = stringResource(id = R.string.til_recover_password),
        onBackPressed = navigateUp
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = normal100),
            verticalArrangement = Arrangement.Top
        ) {
            // The outer column only adds side padding, while this inner one centres the icon,
            // texts and button horizontally.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(large150))
                // A null contentDescription leaves the icon out of accessibility announcements, so
                // the title text carries the meaning.
                Image(
                    painter = icon,
                    modifier = Modifier
                        .size(bannerImageHeight)
                        .padding(normal100),
                    contentDescription = null
                )
                // Unlike the message below, the title sets no textAlign, so only the message's
                // lines are explicitly centred.
                Text(
                    text = titleMessage,
                    modifier = Modifier
                        .padding(horizontal = normal100)
                        .padding(bottom = normal100),
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.h2
                )
                Text(
                    text = stringResource(id = R.string.label_check_email_message),
                    modifier = Modifier
                        .padding(horizontal = normal100),
                    color = otherColors().secondaryText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(normal100))
                // Clicking runs the remembered route handler, and the label colour is fixed to
                // white rather than taken from the theme.
                GreenPrimaryButton(
                    modifier = Modifier.padding(normal100),
                    text = buttonText,
                    textColor = white,
                    onClick = onButtonPressRoute
                )
            }
        }
    }
}
