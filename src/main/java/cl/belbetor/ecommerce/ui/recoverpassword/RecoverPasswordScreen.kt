/*
 * Switches between the form and the result on loadingState.isSuccess. Once that flag is true, the
 * result content replaces the whole form and an early return skips the rest of the function.
 * Otherwise the form, an error alert with the server's message and a loading overlay are stacked
 * in a Box. The view model serves as both the action handler and the identification field's
 * delegate.
 */
package cl.belbetor.ecommerce.ui.recoverpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.recoverpassword.component.RecoverPasswordContent
import cl.belbetor.ecommerce.ui.recoverpassword.component.RecoverPasswordResultContent
import cl.belbetor.ecommerce.ui.recoverpassword.viewmodel.RecoverPasswordViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * Recover password: the document number, then the "check your e-mail" result, whose button goes
 * where [path] says. The server's error is shown under the form.
 */
@Composable
fun RecoverPasswordScreen(
    path: String?,
    navigateUp: () -> Unit,
    onNavigateWelcome: () -> Unit,
    onNavigateToAccount: () -> Unit,
    viewModel: RecoverPasswordViewModel = hiltViewModel(),
) {
    val identification by viewModel.identificationState.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    val error by viewModel.error.collectAsState()

    // isSuccess is set by onRecoverPasswordClicked when the use case returns no error.
    if (loading.isSuccess) {
        RecoverPasswordResultContent(
            navigateUp = navigateUp,
            onNavigateWelcome = onNavigateWelcome,
            onNavigateToAccount = onNavigateToAccount,
            path = path,
        )
        // Returning from the composable here means none of the form below is composed.
        return
    }
    Box(Modifier.fillMaxSize()) {
        // The view model can be passed as identificationFieldDelegate because it implements that
        // interface by delegation.
        RecoverPasswordContent(
            navigateUp = navigateUp,
            identificationFieldState = identification,
            identificationFieldDelegate = viewModel,
            recoverPassOnClick = viewModel::onRecoverPasswordClicked,
        )
        // Only an error with a non-null message shows, aligned to the bottom centre over the form.
        error?.message?.let {
            ErrorMessageAlert(Modifier.align(Alignment.BottomCenter).padding(normal100), messageText = it)
        }
        GreenFullScreenLoading(isLoading = loading.isLoading)
    }
}
