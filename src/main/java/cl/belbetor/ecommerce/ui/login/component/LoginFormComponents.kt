/*
 * Provides the pieces of the login forms: the e-mail and password fields, the forgot-password
 * link, and the sign-in and register buttons. Each composable takes its values as arguments and
 * reports taps and edits through callbacks, keeping no state, so the screen's view model decides
 * errors and validity. Their text colours use onPrimary, which matches a screen drawn on the
 * primary colour.
 */
package cl.belbetor.ecommerce.ui.login.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPasswordTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.component.GreenSecondaryButton
import cl.belbetor.ecommerce.ui.base.state.SignInUiState
import cl.belbetor.ecommerce.ui.login.state.LoginUiState
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * Email and password fields, with the generic error alert above them after a failed sign-in.
 * Stateless: values and errors come from loginUiState, edits go back through the callbacks.
 */
@Composable
fun EmailPasswordForm(
    signInUiState: SignInUiState,
    loginUiState: LoginUiState,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
) {
    // Shared by both fields' keyboard actions.
    val focusManager = LocalFocusManager.current

    // Fills the width with top padding; the error alert, when present, sits inside this padding
    // above the e-mail field.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = normal100)
    ) {
        // The alert shows only while signInUiState reports an error, above both fields. Field
        // errors come separately, from loginUiState's emailError and passwordError.
        if (signInUiState.isError) {
            ErrorMessageAlert(message = R.string.login_generic_error)
            // Part of the error block, so the gap disappears with the alert.
            Spacer(modifier = Modifier.height(normal100))
        }

        // Next moves focus down, so the password field must stay directly below.
        GreenOutlinedTextField(
            label = stringResource(id = R.string.email_input_label),
            text = loginUiState.email,
            hasError = loginUiState.emailError,
            onTextChanged = onEmailChanged,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
        )

        // A fixed gap between the fields. The Next action above relies on the password field being
        // the next focus target below, and a Spacer takes no focus.
        Spacer(modifier = Modifier.height(small100))

        // Done only hides the keyboard; signing in always goes through the primary button.
        GreenPasswordTextField(
            placeholder = stringResource(id = R.string.password_input_label),
            value = loginUiState.password,
            isError = loginUiState.passwordError,
            onTextChange = onPasswordChanged,
            opts = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            actions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
        )
    }
}

/** Text-only link to the recover password flow. */
@Composable
fun ForgotPasswordContent(onClick: () -> Unit) {
    // Coloured onPrimary, so it is readable on a primary-coloured background such as the welcome
    // screen's.
    TextButton(onClick = onClick) {
        Text(
            text = stringResource(id = R.string.forget_password_button_label),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body2,
        )
    }
}

/** Sign-in button, enabled only when the caller reports the form as valid, then register. */
@Composable
fun LoginRegisterButtonGroup(
    isFormValid: Boolean,
    onSendClicked: () -> Unit,
    navigateToRegister: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = normal100)
    ) {
        // enabled follows isFormValid alone; a sign-in in progress does not disable it here.
        GreenPrimaryButton(
            text = stringResource(id = R.string.email_login_primary_button_label),
            enabled = isFormValid,
            onClick = onSendClicked,
        )

        // A small gap between the two buttons, matching the gap between the fields.
        Spacer(modifier = Modifier.height(small100))

        // Register has no enabled rule: it always calls navigateToRegister, whatever the form
        // holds.
        GreenSecondaryButton(
            text = stringResource(id = R.string.register_button_label),
            textColor = MaterialTheme.colors.onPrimary,
            onClick = navigateToRegister,
        )
    }
}
