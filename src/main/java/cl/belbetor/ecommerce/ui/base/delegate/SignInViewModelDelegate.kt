/*
 * Declares sign-in for view models: a state flow, password and guest sign-in that hand the profile
 * to onSuccess, and a setup call that registers error and action callbacks.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation
import cl.belbetor.ecommerce.ui.base.state.SignInUiState
import kotlinx.coroutines.flow.StateFlow

interface SignInViewModelDelegate {
    val signInUiState: StateFlow<SignInUiState>

    fun onLoginClicked(user: String, password: String, sendEventLogin: Boolean, onSuccess: (ProfilePresentation) -> Unit)

    fun guestLogin(onSuccess: (ProfilePresentation) -> Unit)

    fun initSessionSignInDelegate(onError: (Exception) -> Unit, onAction: (ActionResultPresentation) -> Unit)
}
