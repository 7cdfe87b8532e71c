/*
 * Holds the change-password form's three fields and runs the request with the current and new
 * passwords. The confirm field is built on the new-password field. The button enables only when
 * all three fields pass. A tap publishes the loading state, calls onErrorShown, then calls the use
 * case in a coroutine and turns its result into success or error.
 */
package cl.belbetor.ecommerce.ui.changepassword.viewmodel

import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.domain.usecases.login.ChangePasswordUseCase
import cl.belbetor.ecommerce.domain.usecases.login.entities.ChangePasswordParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.validations.fields.ConfirmPasswordField
import cl.belbetor.ecommerce.ui.common.validations.fields.NoEmptyField
import cl.belbetor.ecommerce.ui.common.validations.fields.PasswordField
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Change password for the signed-in customer: the current one, then the new one twice. */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel() {

    val currentPasswordField = NoEmptyField()

    val newPasswordField = PasswordField()

    /**
     * Takes newPasswordField itself, not a copy of its text, so its check can look at what the new
     * field holds when it runs.
     */
    val confirmNewPasswordField = ConfirmPasswordField(newPasswordField)

    private val _loadingState = MutableStateFlow(LoadingUIState())
    /**
     * Read-only view of the backing flow, so only this class can change the state.
     */
    val loadingState: StateFlow<LoadingUIState> get() = _loadingState.asStateFlow()

    /**
     * Uses && so later fields are checked only if the earlier ones pass.
     */
    fun isFormValid(): Boolean =
        currentPasswordField.isValid() && newPasswordField.isValid() && confirmNewPasswordField.isValid()

    fun onChangePasswordClicked() {
        // A fresh LoadingUIState replaces the old one, which clears isSuccess and isError from any
        // earlier attempt.
        _loadingState.value = LoadingUIState(isLoading = true)
        onErrorShown()
        launch {
            // Only the current and new passwords are sent; the confirmation is used only by the
            // validation.
            val error = changePasswordUseCase(
                ChangePasswordParams(currentPasswordField.text.value, newPasswordField.text.value)
            ).errorOrNull()
            // Exactly one of isSuccess and isError is true here, and isLoading falls back to its
            // default, so the overlay closes either way.
            _loadingState.value = LoadingUIState(isSuccess = error == null, isError = error != null)
            // On success no error is published, because onErrorShown already ran before the
            // request.
            error?.let(::showError)
        }
    }
}
