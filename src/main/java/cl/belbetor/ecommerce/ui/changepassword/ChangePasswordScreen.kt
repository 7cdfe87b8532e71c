/*
 * Draws the change-password form over the view model's three fields and sends each edit back into
 * them, so the view model holds the text and the screen only renders it. The loading and error
 * flows drive the spinner overlay, the error alert and the success line. The button's enabled
 * state is worked out again from the fields on each recomposition, and a tap hands off to the view
 * model, which runs the request and publishes the outcome.
 */
package cl.belbetor.ecommerce.ui.changepassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.changepassword.component.FormChangePasswordContent
import cl.belbetor.ecommerce.ui.changepassword.viewmodel.ChangePasswordViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** Change password: the server checks the current one; the result is shown on the screen. */
@Composable
fun ChangePasswordScreen(
    navigateUp: () -> Unit,
    onRecoverPassword: () -> Unit,
    viewModel: ChangePasswordViewModel = hiltViewModel(),
) {
    // isLoading feeds the overlay and isSuccess the success line; a new tap replaces the whole
    // state, so the success line goes away once another attempt starts.
    val loading by viewModel.loadingState.collectAsState()
    // A null error, or an error whose message is null, shows no alert.
    val error by viewModel.error.collectAsState()
    // read so that the button's state follows every edit
    viewModel.currentPasswordField.text.collectAsState().value
    // Only the read matters: the values are thrown away, but they subscribe this composable to the
    // text flows.
    viewModel.newPasswordField.text.collectAsState().value
    viewModel.confirmNewPasswordField.text.collectAsState().value

    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.change_password_title), navigateUp = navigateUp) {
        Column(Modifier.padding(horizontal = normal100)) {
            // Each field's setText is passed as the change callback, so typing writes straight
            // into the view model's field and comes back through the text flows read above.
            FormChangePasswordContent(
                currentPasswordField = viewModel.currentPasswordField,
                confirmNewPasswordField = viewModel.confirmNewPasswordField,
                newPasswordField = viewModel.newPasswordField,
                onChangePassword = viewModel.currentPasswordField::setText,
                onChangeNewPassword = viewModel.newPasswordField::setText,
                onChangeNewRepeatPassword = viewModel.confirmNewPasswordField::setText,
                onClickRecoverPassword = onRecoverPassword,
            )
            // The alert sits between the form and the button, so it shows just above the button.
            error?.message?.let { ErrorMessageAlert(messageText = it) }
            // The success line stays until the next tap resets the loading state.
            if (loading.isSuccess) Text(stringResource(R.string.change_password_success), color = MaterialTheme.colors.primary)
            // isFormValid is a plain call rather than a state, so it is re-evaluated only because
            // the text reads above trigger recomposition.
            GreenPrimaryButton(
                modifier = Modifier.padding(vertical = normal100),
                text = stringResource(R.string.change_password_button),
                enabled = viewModel.isFormValid(),
                onClick = viewModel::onChangePasswordClicked,
            )
        }
        // Placed after the Column in the scaffold content, so it is drawn over the form while the
        // request runs.
        GreenFullScreenLoading(isLoading = loading.isLoading)
    }
}
