/*
 * Sends the identification held by the delegate's state to RecoverPasswordUseCase and reports the
 * outcome through loadingState; errors go to BaseViewModel's showError. The state is replaced as a
 * whole on each change, so no flag from an earlier attempt remains.
 */
package cl.belbetor.ecommerce.ui.recoverpassword.viewmodel

import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.domain.usecases.signup.RecoverPasswordUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Recover password: the server e-mails the customer with that document number. */
@HiltViewModel
class RecoverPasswordViewModel @Inject constructor(
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    identificationFieldDelegate: IdentificationFieldViewModelDelegate
) : BaseViewModel(), IdentificationFieldViewModelDelegate by identificationFieldDelegate {

    private val _loadingState = MutableStateFlow(LoadingUIState())
    val loadingState: StateFlow<LoadingUIState> get() = _loadingState.asStateFlow()

    fun onRecoverPasswordClicked() {
        // Loading is set and the old error cleared before the request, so a retry starts from a
        // clean state.
        _loadingState.value = LoadingUIState(isLoading = true)
        onErrorShown()
        launch {
            // The identification is read inside the coroutine, at the moment the request is made.
            val error = recoverPasswordUseCase(identificationState.value.identification).errorOrNull()
            // Exactly one of isSuccess and isError is true here; isLoading is not passed, so it
            // takes LoadingUIState's default.
            _loadingState.value = LoadingUIState(isSuccess = error == null, isError = error != null)
            error?.let(::showError)
        }
    }
}
