/*
 * Second sign-up step: it holds the password and confirmation fields and creates the account from
 * the step-one data plus the password. It then signs the new customer in through the sign-in
 * delegate. The loading state goes from loading to either error or success, and errors are passed
 * to showError. After sign-in, a sign-up analytics event is sent and navigation to the data's
 * redirect path is emitted.
 */
package cl.belbetor.ecommerce.ui.signup.viewmodel

import cl.belbetor.ecommerce.data.getError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.signup.SignUpUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SignInViewModelDelegate
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.validations.fields.ConfirmPasswordField
import cl.belbetor.ecommerce.ui.common.validations.fields.PasswordField
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import cl.belbetor.ecommerce.ui.signup.events.SignUpEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Sign-up, step 2: the password, then the account is created and the new customer signed in. */
@HiltViewModel
class PasswordViewModel @Inject constructor(
    private val signUpUseCase: SignUpUseCase,
    signInViewModelDelegate: SignInViewModelDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) : BaseViewModel(),
    SignInViewModelDelegate by signInViewModelDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    val passwordField = PasswordField()

    /**
     * Built with passwordField as its reference field, so the two fields are tied together.
     */
    val confirmPasswordField = ConfirmPasswordField(passwordField)

    private val _loadingState = MutableStateFlow(LoadingUIState())
    val loadingState: StateFlow<LoadingUIState> get() = _loadingState.asStateFlow()

    init {
        // Sets up the sign-in delegate before any login can run; its errors go to showError, and
        // its action does nothing extra.
        initSessionSignInDelegate(onError = ::showError, onAction = {})
    }

    fun isFormValid(): Boolean = passwordField.isValid() && confirmPasswordField.isValid()

    fun onPasswordChanged(value: String) = passwordField.setText(value)

    fun onConfirmPasswordChanged(value: String) = confirmPasswordField.setText(value)

    fun onCreateAccountClicked(signUpData: SignUpData) {
        // The password is read from the field at click time; only the copy carries it, and the
        // caller's signUpData is left unchanged.
        val data = signUpData.copy(password = passwordField.text.value)
        _loadingState.value = LoadingUIState(isLoading = true)
        launch {
            val result = signUpUseCase(data)
            // On failure, loading turns into an error state and the coroutine stops, so no sign-in
            // is attempted.
            if (!result.isSuccess()) {
                _loadingState.value = LoadingUIState(isError = true)
                showError(result.getError())
                return@launch
            }
            _loadingState.value = LoadingUIState(isSuccess = true)
            // Signs in with the same email and password and passes sendEventLogin = false. The
            // callback then sends the sign-up event with the profile's ids and emits navigation to
            // redirectPath, which may be null.
            onLoginClicked(data.email, data.password, sendEventLogin = false) { profile ->
                sendEventSignUp(profile.customerId, profile.customerNo)
                emitEvent(SignUpEvent.NavigateToSpecificPath(data.redirectPath))
            }
        }
    }
}
