/*
 * Holds two state flows for the account screens: the profile stored on the phone and the
 * club-level state. Each loader launches a coroutine through the base view model's launch helper
 * and replaces the flow's whole value. A use-case failure becomes null through dataOrNull.
 */
package cl.belbetor.ecommerce.ui.account.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.account.GetClubBenefitsUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserLocalProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserProfile
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.state.ClubLevelUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The Account tab's header (the customer's names kept on the phone) and the club level screen. */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val getUserLocalProfileUseCase: GetUserLocalProfileUseCase,
    private val getAccountProfileUseCase: GetAccountProfileUseCase,
    private val getClubBenefitsUseCase: GetClubBenefitsUseCase
) : BaseViewModel() {

    private val _userProfile = MutableStateFlow<UserProfile?>(null)
    val userProfile: StateFlow<UserProfile?> get() = _userProfile.asStateFlow()

    private val _clubLevelUiState = MutableStateFlow(ClubLevelUiState())
    val clubLevelUiState: StateFlow<ClubLevelUiState> get() = _clubLevelUiState.asStateFlow()

    /**
     * A failed read publishes null, which clears any profile already shown.
     */
    fun onLoadUserProfile() {
        launch { _userProfile.value = getUserLocalProfileUseCase(Unit).dataOrNull() }
    }

    /** The level from the customer's profile and the benefits from Contentful, both needed. */
    fun onLoadClubLevel() {
        // The reset comes first, so an earlier level is cleared and ClubScreen hides its content
        // during a reload.
        _clubLevelUiState.value = ClubLevelUiState(isLoading = true)
        launch {
            // async starts the benefits read before the profile call, so the two requests run at
            // the same time.
            val benefits = async { getClubBenefitsUseCase(Unit).dataOrNull() }
            val level = getAccountProfileUseCase(Unit).dataOrNull()?.clubLevel
            val savings = benefits.await()
            // Both results are required. For example, level "X" with null benefits gives isError =
            // true and level "", so nothing partial is shown.
            _clubLevelUiState.value = if (level == null || savings == null) {
                ClubLevelUiState(isError = true)
            } else {
                ClubLevelUiState(level = level, savings = savings)
            }
        }
    }
}
