/*
 * Builds the login screen body as a scrollable column holding a logo, a centered message, the
 * email/password form, a forgot-password entry and a button group. It keeps no state of its own.
 * The caller supplies both UI states, the validity flag and every callback, and each is passed
 * unchanged to the child composable that uses it.
 */
package cl.belbetor.ecommerce.ui.login.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.state.SignInUiState
import cl.belbetor.ecommerce.ui.login.state.LoginUiState
import cl.belbetor.ecommerce.ui.theme.logoImageSize
import cl.belbetor.ecommerce.ui.theme.normal100

@Composable
fun LoginRegisterContent(
    modifier: Modifier = Modifier,
    signInUiState: SignInUiState,
    loginUiState: LoginUiState,
    isFormValid: Boolean,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSendClicked: () -> Unit,
    onForgotPasswordClicked: () -> Unit,
    navigateToRegister: () -> Unit,
) {
    // Vertical scrolling is added to the caller's modifier so content taller than the viewport can
    // still be reached. The scroll position is remembered across recompositions.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_green_cross_logo),
            modifier = Modifier.size(logoImageSize),
            contentDescription = null,
        )

        Text(
            text = stringResource(id = R.string.msg_login_register),
            modifier = Modifier.padding(top = normal100),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )

        EmailPasswordForm(signInUiState = signInUiState, loginUiState = loginUiState, onEmailChanged = onEmailChanged, onPasswordChanged = onPasswordChanged)

        ForgotPasswordContent(onForgotPasswordClicked)

        // isFormValid is passed through as given; nothing here derives it from the form fields.
        LoginRegisterButtonGroup(isFormValid = isFormValid, onSendClicked = onSendClicked, navigateToRegister = navigateToRegister)
    }
}
