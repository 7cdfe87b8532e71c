/*
 * Renders the email and password sign-in screen as a stateless composable: every value it shows
 * comes from loginUiState and signInUiState, and each edit or tap is handed back through the
 * callbacks. The caller owns validation, so field errors and whether the primary button is enabled
 * arrive as inputs rather than being computed here. The keyboard's IME actions move the user from
 * the email field to the password field and then drop focus, and the sign-in request state drives
 * a full-screen loading indicator and a generic error banner.
 */
package cl.belbetor.ecommerce.ui.login.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPasswordTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.state.SignInUiState
import cl.belbetor.ecommerce.ui.login.state.LoginUiState
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.large175
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.white
import cl.belbetor.ecommerce.ui.theme.zeroDp

/**
 * Nothing is stored here, so each text change must flow back through emailChanged or
 * passwordChanged into a new loginUiState; otherwise the fields keep showing the old text.
 */
@Composable
fun EmailLoginContent(
    loginUiState: LoginUiState,
    emailChanged: (String) -> Unit,
    passwordChanged: (String) -> Unit,
    isFormValid: Boolean,
    onPrimaryButtonClick: () -> Unit,
    navigateUp: () -> Unit,
    navigateToRecover: () -> Unit,
    signInUiState: SignInUiState
) {

    // Read once per composition and shared by both fields' keyboard actions, so focus moves within
    // this screen's hierarchy.
    val focusManager = LocalFocusManager.current

    GreenCrossSimpleScaffold(
        appBarTitle = stringResource(R.string.email_login_title),
        onBackPressed = navigateUp,
        elevation = zeroDp,
    ) {
        // Driven only by signInUiState.isLoading; no other input changes whether the loading
        // indicator shows.
        GreenFullScreenLoading(isLoading = signInUiState.isLoading)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner always shows the same generic message whatever caused the failure, and
            // the spacers above and below it are added only with it, so the layout collapses back
            // when isError is false.
            if (signInUiState.isError){
                Spacer(modifier = Modifier.height(small100))
                ErrorMessageAlert(message = R.string.login_generic_error)
                Spacer(modifier = Modifier.height(small100))
            }
            Spacer(modifier = Modifier.height(normal100))
            // With ImeAction.Next, pressing Next moves focus down to the next focusable field, the
            // password input below.
            GreenOutlinedTextField(
                label = stringResource(R.string.email_input_label),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                text = loginUiState.email,
                hasError = loginUiState.emailError,
                onTextChanged = emailChanged,
                maxLines = 1,
            )

            // ImeAction.Done clears focus instead of submitting, so the sign-in callback runs only
            // from the primary button.
            GreenPasswordTextField(
                placeholder = stringResource(R.string.password_input_label),
                value = loginUiState.password,
                isError = loginUiState.passwordError,
                onTextChange = passwordChanged,
                opts = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                actions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                )
            )

            Spacer(modifier = Modifier.height(large175))

            // Disabled whenever isFormValid is false, so onPrimaryButtonClick cannot fire for a
            // form the caller has rejected.
            GreenPrimaryButton(
                text = stringResource(R.string.email_login_primary_button_label),
                textColor = white,
                enabled = isFormValid,
                onClick = onPrimaryButtonClick
            )

            Spacer(modifier = Modifier.height(normal100))
            // Has a transparent background, so only its content shows.
            TextButton(
                onClick = navigateToRecover,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
            ) {
                // The label uses body2 typography and gray text, so it reads as a secondary action
                // below the primary button.
                Text(
                    text = stringResource(R.string.forget_password_button_label),
                    color = gray,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
