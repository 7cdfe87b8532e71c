/*
 * Holds the two login screens, the welcome screen and the in-app e-mail login, both driven by
 * LoginViewModel. Each collects the view model's sign-in state, form state and validity as Compose
 * state and passes them down to stateless content, sending edits and taps back to the view model.
 * Navigation to the main screen happens only when the view model emits a NavigateToMain event. The
 * other navigations are taps forwarded straight to the caller's callbacks.
 */
package cl.belbetor.ecommerce.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.login.component.EmailLoginContent
import cl.belbetor.ecommerce.ui.login.component.LoginRegisterContent
import cl.belbetor.ecommerce.ui.login.component.WelcomeBottomSheetContent
import cl.belbetor.ecommerce.ui.login.entities.LoginEvent
import cl.belbetor.ecommerce.ui.login.viewmodel.LoginViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * The welcome screen: log in with e-mail and password, go to sign-up, or continue as a guest. On
 * the first visit it offers to create an account.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelcomeScreen(
    onNavigateToMain: () -> Unit,
    onNavigateToRegister: () -> Unit,
    onNavigateToRecover: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    val signInUiState by viewModel.signInUiState.collectAsState()
    val loginUiState by viewModel.loginUiState.collectAsState()
    val isFormValid by viewModel.isFormValid.collectAsState()
    val isFirstLogin by viewModel.isFirstLogin.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Only NavigateToMain is acted on; any other login event reaches this collector and is
    // ignored. The collection is keyed on the view model, so recompositions do not restart it.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { if (it is LoginEvent.NavigateToMain) onNavigateToMain() }
    }
    // Keyed on isFirstLogin, so the effect reruns each time the flag changes; when it turns false
    // the rerun does nothing.
    LaunchedEffect(isFirstLogin) {
        if (isFirstLogin) {
            // stored once shown: clearing the flag restarts this effect, which would cancel show()
            sheetState.show()
            // Called only after show() returns. If the effect is cancelled before that, nothing is
            // recorded and the sheet is offered again.
            viewModel.onWelcomeSheetShown()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            WelcomeBottomSheetContent(
                modalBottomSheetState = sheetState,
                onPositiveClicked = onNavigateToRegister,
                onNegativeClicked = {},
            )
        },
    ) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colors.primary)) {
            Column(
                modifier = Modifier.fillMaxSize().padding(normal100),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoginRegisterContent(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    signInUiState = signInUiState,
                    loginUiState = loginUiState,
                    isFormValid = isFormValid,
                    onEmailChanged = viewModel::onEmailChanged,
                    onPasswordChanged = viewModel::onPasswordChanged,
                    onSendClicked = viewModel::onLoginClicked,
                    onForgotPasswordClicked = onNavigateToRecover,
                    navigateToRegister = onNavigateToRegister,
                )
                // Continuing as a guest is left to the view model; this screen moves on to the
                // main screen only through the NavigateToMain event.
                TextButton(onClick = viewModel::onGuestClicked) {
                    Text(stringResource(R.string.guest_button_label), color = MaterialTheme.colors.onPrimary)
                }
            }
            // Placed inside the Box after the Column, so during sign-in it covers the form.
            GreenFullScreenLoading(isLoading = signInUiState.isLoading)
        }
    }
}

/** Log in with e-mail and password from inside the app (a guest who wants to sign in). */
@Composable
fun EmailLoginScreen(
    onNavigateToMain: () -> Unit,
    navigateUp: () -> Unit,
    onNavigateToRecover: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    val signInUiState by viewModel.signInUiState.collectAsState()
    val loginUiState by viewModel.loginUiState.collectAsState()
    val isFormValid by viewModel.isFormValid.collectAsState()

    // Same event handling as the welcome screen: only NavigateToMain moves on.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { if (it is LoginEvent.NavigateToMain) onNavigateToMain() }
    }

    // Back and recover taps go straight to the caller; field edits and the login tap go to the
    // view model.
    EmailLoginContent(
        loginUiState = loginUiState,
        emailChanged = viewModel::onEmailChanged,
        passwordChanged = viewModel::onPasswordChanged,
        isFormValid = isFormValid,
        onPrimaryButtonClick = viewModel::onLoginClicked,
        navigateUp = navigateUp,
        navigateToRecover = onNavigateToRecover,
        signInUiState = signInUiState,
    )
}
