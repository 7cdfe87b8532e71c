/*
 * Runs sign-in for a screen. Credential and guest logins call the login use case on a coroutine
 * scope bound to the injected main dispatcher, and publish loading, success and error flags
 * through a state flow. Customer info, settings and analytics members are forwarded to injected
 * delegates by Kotlin interface delegation, so they are called here as if they were local. Error
 * results go to the onError handler that initSessionSignInDelegate stores, so that call sets the
 * callbacks the login paths use.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getError
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.login.LoginUseCase
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation
import cl.belbetor.ecommerce.ui.base.state.SignInUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModelDelegate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SignInViewModelDelegateImpl @Inject constructor(
    private val loginUseCase: LoginUseCase,
    customerInfoDelegate: CustomerInfoDelegate,
    otherSettingsDelegate: OtherSettingsDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : SignInViewModelDelegate,
    BaseViewModelDelegate(),
    CustomerInfoDelegate by customerInfoDelegate,
    OtherSettingsDelegate by otherSettingsDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate,
    CoroutineScope by CoroutineScope(coroutineDispatcher) {

    /**
     * Starts as a default SignInUiState. Each login method sets isLoading first and writes the
     * result flags when its coroutine finishes.
     */
    private val _signInUiState: MutableStateFlow<SignInUiState> =
        MutableStateFlow(SignInUiState())

    override val signInUiState: StateFlow<SignInUiState>
        get() = _signInUiState

    override fun onLoginClicked(
        user: String,
        password: String,
        sendEventLogin: Boolean,
        onSuccess: (ProfilePresentation) -> Unit
    ) {
        // Loading is flagged before the coroutine starts, so observers see it at once even though
        // the use case runs later.
        _signInUiState.update { it.copy(isLoading = true) }
        launch {
            loginUseCase(UserCredential(user, password)).apply {
                when {
                    isError() -> onError(getError())
                    isSuccess() -> {
                        val profile = dataOrNull()
                        // A success with no data still ends with isSuccess true in the state, but
                        // it skips the follow-up steps and the callback.
                        if (profile != null) {
                            // Push setup and customer info loading run before the caller's
                            // onSuccess. The login event is sent only after that, and only when
                            // sendEventLogin is true.
                            onEnabledPushNotifications(profile.documentNumber)
                            onLoadCustomerInfo()
                            onSuccess(profile)
                            if (sendEventLogin) sendEventLogin(
                                customerId = profile.customerId,
                                customerNo = profile.customerNo
                            )
                        }
                    }
                }
                // Runs for both outcomes and copies the result's flags. A failed login therefore
                // ends with isLoading false and isError true.
                _signInUiState.update { it.copy(isLoading = false, isSuccess = isSuccess(), isError = isError()) }
            }
        }
    }

    override fun guestLogin(onSuccess: (ProfilePresentation) -> Unit) {
        _signInUiState.update { it.copy(isLoading = true) }
        launch {
            // A null credential marks the guest case. Unlike onLoginClicked, it skips push setup,
            // customer info and analytics.
            loginUseCase(null).apply {
                when {
                    isError() -> onError(getError())
                    isSuccess() -> {
                        val profile = dataOrNull()
                        if (profile != null) {
                            onSuccess(profile)
                        }
                    }
                }
                _signInUiState.update { it.copy(isLoading = false, isSuccess = isSuccess(), isError = isError()) }
            }
        }
    }

    override fun initSessionSignInDelegate(
        onError: (Exception) -> Unit,
        onAction: (ActionResultPresentation) -> Unit
    ) {
        // Stores the handlers in inherited properties. The error branches of both login methods
        // call onError.
        this.onAction = onAction
        this.onError = onError
    }
}
