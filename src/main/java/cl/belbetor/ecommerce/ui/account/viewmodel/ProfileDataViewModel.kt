/*
 * Keeps the customer's profile as an editable ProfileUpdateParams form, together with the health
 * institutions it can choose from. Loading fetches the institutions, then the profile, and maps
 * the profile into the form. The screen replaces the whole form through onFormChanged. Saving
 * sends the current form, replaces it with the profile the backend returns, and sets success or
 * passes the error to showError.
 */
package cl.belbetor.ecommerce.ui.account.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.account.UpdateAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import cl.belbetor.ecommerce.domain.usecases.signup.GetHealthInstitutionUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.signup.entities.HealthInstitutionPresentation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The customer's profile as a form of the fields a profile update carries: filled from the backend,
 * saved back to it; the backend's refusal is shown as its message.
 */
@HiltViewModel
class ProfileDataViewModel @Inject constructor(
    private val getAccountProfileUseCase: GetAccountProfileUseCase,
    private val updateAccountProfileUseCase: UpdateAccountProfileUseCase,
    private val getHealthInstitutionUseCase: GetHealthInstitutionUseCase
) : BaseViewModel() {

    private val _form = MutableStateFlow<ProfileUpdateParams?>(null)
    val form: StateFlow<ProfileUpdateParams?> get() = _form.asStateFlow()

    private val _institutions = MutableStateFlow<List<HealthInstitutionPresentation>>(emptyList())
    val institutions: StateFlow<List<HealthInstitutionPresentation>> get() = _institutions.asStateFlow()

    /**
     * Starts out as loading, so the first frame before init's request shows the loader.
     */
    private val _loadingState = MutableStateFlow(LoadingUIState(isLoading = true))
    val loadingState: StateFlow<LoadingUIState> get() = _loadingState.asStateFlow()

    init {
        onLoadProfile()
    }

    fun onLoadProfile() {
        _loadingState.value = LoadingUIState(isLoading = true)
        launch {
            // Fetched before the profile, one after the other; a failure here only leaves the list
            // empty and does not set the error flag.
            _institutions.value = getHealthInstitutionUseCase(Unit).dataOrNull().orEmpty()
            val result = getAccountProfileUseCase(Unit)
            // Form stays null when the profile fails, which makes onSaveClicked a no-op.
            _form.value = result.dataOrNull()?.let(::toForm)
            // The flag follows the result's error, not whether data came back.
            _loadingState.value = LoadingUIState(isError = result.errorOrNull() != null)
        }
    }

    fun onFormChanged(form: ProfileUpdateParams) {
        _form.value = form
    }

    fun onSaveClicked() {
        // Nothing to send until a profile has loaded.
        val form = _form.value ?: return
        _loadingState.value = LoadingUIState(isLoading = true)
        onErrorShown()
        launch {
            val result = updateAccountProfileUseCase(form)
            // On success the form becomes the backend's version, which also clears any password
            // typed into it (see toForm).
            result.dataOrNull()?.let { _form.value = toForm(it) }
            // A failed save only clears isSuccess here; the failure is reported through showError
            // on the next line rather than through isError.
            _loadingState.value = LoadingUIState(isSuccess = result.dataOrNull() != null)
            result.errorOrNull()?.let(::showError)
        }
    }

    /**
     * The password is always null, so a loaded or refreshed form never carries one.
     */
    private fun toForm(profile: ProfilePresentation) = ProfileUpdateParams(
        birthday = profile.birthday,
        email = profile.email,
        firstName = profile.firstName,
        gender = profile.gender,
        institute = profile.institute,
        lastName = profile.lastName,
        phone = profile.phone,
        password = null,
    )
}
