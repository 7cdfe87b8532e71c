/*
 * Backs the log-in form: each field change replaces the form state and then recomputes whether the
 * form may be submitted. Sign-in starts through onLoginClicked and guest sign-in through
 * guestLogin, and both callbacks lead to onSessionStarted. onSessionStarted clears the stored
 * logout flag, refreshes the side menu for the session type and emits the navigation event. The
 * first-visit flag is read once at construction and is cleared both in memory and in preferences
 * when the sheet is shown.
 */
package cl.belbetor.ecommerce.ui.login.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.preferences.GetFirstLoginStateUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.SetFirstLoginUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SessionViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SignInViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.login.entities.LoginEvent
import cl.belbetor.ecommerce.ui.login.state.LoginUiState
import cl.belbetor.ecommerce.util.ValidationRules
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The welcome and e-mail log-in screens: the form, log in, the guest session and the first-visit sheet. */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val isFirstLoginUseCase: GetFirstLoginStateUseCase,
    private val setFirstLoginUseCase: SetFirstLoginUseCase,
    private val validationRules: ValidationRules,
    customerInfoDelegate: CustomerInfoDelegate,
    signInViewModelDelegate: SignInViewModelDelegate,
    private val sideMenuDelegate: SideMenuDelegate,
    private val sessionViewModelDelegate: SessionViewModelDelegate
) : BaseViewModel(),
    SignInViewModelDelegate by signInViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate {

    /**
     * The single source of the form. onEmailChanged and onPasswordChanged replace it with copies,
     * and validateForm reads it right after each change.
     */
    private val _loginUiState = MutableStateFlow(LoginUiState())
    val loginUiState: StateFlow<LoginUiState> get() = _loginUiState.asStateFlow()

    /**
     * Derived from the form by validateForm. It starts false, so an untouched form counts as
     * invalid.
     */
    private val _isFormValid = MutableStateFlow(false)
    val isFormValid: StateFlow<Boolean> get() = _isFormValid.asStateFlow()

    private val _isFirstLogin = MutableStateFlow(false)
    val isFirstLogin: StateFlow<Boolean> get() = _isFirstLogin.asStateFlow()

    init {
        // Both callbacks are no-ops, so this view model reacts to neither errors nor actions from
        // the sign-in setup.
        initSessionSignInDelegate(onError = {}, onAction = {})
        // A failed or empty read gives false, so the first-visit sheet is not offered when the
        // stored state is unknown.
        launch { _isFirstLogin.value = isFirstLoginUseCase(Unit).dataOrNull() ?: false }
    }

    fun onEmailChanged(email: String) {
        // The error is raised only for a non-empty address that fails the rules, so clearing the
        // field also clears the error. The check uses the untrimmed text, while validateForm trims
        // it.
        _loginUiState.update { it.copy(email = email, emailError = email.isNotEmpty() && !validationRules.isValidEmail(email)) }
        validateForm()
    }

    fun onPasswordChanged(password: String) {
        // Typing always clears the password error, and nothing in this class sets it to true.
        _loginUiState.update { it.copy(password = password, passwordError = false) }
        validateForm()
    }

    fun onLoginClicked() {
        val state = _loginUiState.value
        // The e-mail is trimmed before it is sent, as validateForm does, but the password is sent
        // exactly as typed.
        onLoginClicked(state.email.trim(), state.password, sendEventLogin = true) { onSessionStarted(isGuest = false) }
    }

    fun onGuestClicked() {
        guestLogin { onSessionStarted(isGuest = true) }
    }

    /** The first-visit sheet is offered once. */
    fun onWelcomeSheetShown() {
        // Cleared in memory first, so the sheet is not offered again before the preference write
        // finishes.
        _isFirstLogin.value = false
        launch { setFirstLoginUseCase(false) }
    }

    private fun onSessionStarted(isGuest: Boolean) {
        // Marks the session as not logged out and refreshes the menu for guest or signed-in
        // entries before emitting the navigation event.
        sessionViewModelDelegate.saveStateLogout(false)
        sideMenuDelegate.onRefreshMenuAppByTypeAuth(isGuest)
        emitEvent(LoginEvent.NavigateToMain)
    }

    private fun validateForm() {
        val state = _loginUiState.value
        _isFormValid.value = validationRules.isValidEmail(state.email.trim()) && state.password.isNotEmpty()
    }
}
