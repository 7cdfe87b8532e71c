/*
 * Runs a sign-up form: text fields live in field objects, other inputs in StateFlows, and UI
 * events update them through the on… handlers. When the email field loses focus after an edit, the
 * email is checked with the server. The submit action validates email and document together, and
 * on success emits a navigation event carrying the collected SignUpData. Construction starts the
 * health institution load, reads an optional redirection argument and begins collecting remote
 * config. Identification state and its helper error come from the delegated
 * IdentificationFieldViewModelDelegate.
 */
package cl.belbetor.ecommerce.ui.signup.viewmodel

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.SavedStateHandle
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorSourceOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.getError
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.signup.GetHealthInstitutionUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.ValidateParamsSignUpUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ErrorCodeServerSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.UniqueFieldsSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import cl.belbetor.ecommerce.extensions.inputFormat
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.extensions.standardFormat
import cl.belbetor.ecommerce.ui.base.entities.ActionResultMessage
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.validations.fields.EmailField
import cl.belbetor.ecommerce.ui.common.validations.fields.LastNameField
import cl.belbetor.ecommerce.ui.common.validations.fields.NameField
import cl.belbetor.ecommerce.ui.common.validations.fields.PhoneField
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import cl.belbetor.ecommerce.ui.signup.events.SignUpEvent
import cl.belbetor.ecommerce.ui.signup.mapper.HealthInstitutionMapper
import cl.belbetor.ecommerce.ui.signup.model.GenderUi
import cl.belbetor.ecommerce.ui.signup.model.SignUpFormMessage
import cl.belbetor.ecommerce.ui.signup.state.BirthUpUiState
import cl.belbetor.ecommerce.ui.signup.state.EmailCheckUiState
import cl.belbetor.ecommerce.ui.signup.state.GenderUiState
import cl.belbetor.ecommerce.ui.signup.state.HealthInstitutionUiState
import cl.belbetor.ecommerce.util.isTrue
import cl.belbetor.ecommerce.util.orEmpty
import cl.belbetor.ecommerce.util.ValidationRules
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

/**
 * Identification members such as identificationState and setHelperErrorIdentification are
 * forwarded to the injected delegate, so this class reads and sets them without owning that state.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val validationRules: ValidationRules,
    private val getHealthInstitutionUseCase: GetHealthInstitutionUseCase,
    private val healthInstitutionMapper: HealthInstitutionMapper,
    private val validateParamsUseCase: ValidateParamsSignUpUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase,
    savedStateHandle: SavedStateHandle,
    identificationFieldDelegate: IdentificationFieldViewModelDelegate
) : BaseViewModel(), IdentificationFieldViewModelDelegate by identificationFieldDelegate {

    val nameField = NameField()

    val phoneField = PhoneField()

    val lastNameField = LastNameField()

    val emailField = EmailField()

    private val _birthDayUiState = MutableStateFlow(BirthUpUiState())

    val birthDayUiState: StateFlow<BirthUpUiState> get() = _birthDayUiState.asStateFlow()

    private val _genderUiState = MutableStateFlow(GenderUiState())

    val genderUiState: StateFlow<GenderUiState> get() = _genderUiState.asStateFlow()

    private val _healthInstitutionUiState = MutableStateFlow(HealthInstitutionUiState())

    val healthInstitutionUiState: StateFlow<HealthInstitutionUiState> get() = _healthInstitutionUiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector takes the value, and each value
     * reaches only one collector, so focus requests are not replayed to late observers.
     */
    private val _focusFieldForm = Channel<Int>()

    val focusFieldForm: Flow<Int> get() = _focusFieldForm.receiveAsFlow()

    private val _loadingState = MutableStateFlow(LoadingUIState())

    val loadingState: MutableStateFlow<LoadingUIState> get() = _loadingState

    private val _emailCheck = MutableStateFlow(EmailCheckUiState())

    val emailCheck: StateFlow<EmailCheckUiState> get() = _emailCheck.asStateFlow()

    private val _isTermsAndCondChecked = MutableStateFlow(false)


    // Remote Config
    private var _redirectToSpecificPath: String? = null
    /**
     * Holds the latest RemoteConfig from listenerConfigUseCase and stays null until the first
     * emission arrives.
     */
    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)
    val remoteConfigFlow: StateFlow<RemoteConfig?> get() = _remoteConfig.asStateFlow()

    /*
     * Form validation
     */
    fun isFormValid(): Boolean = identificationState.value.identification.isNotEmpty() &&
            !nameField.isError().value && !phoneField.isError().value && !lastNameField.isError().value &&
            genderUiState.value.selectedIndex >= 0 && (!healthInstitutionUiState.value.isVisible ||
            healthInstitutionUiState.value.selectedInstitution.isNotEmpty()) && birthDayUiState.value.birthDate.isNotEmpty() &&
            birthDayUiState.value.birthDate != "DD/MM/AAAA" && !birthDayUiState.value.birthDateError && _isTermsAndCondChecked.value


    /**
     * All three start at construction; onLoadHealthInstitution marks the institution list as
     * loading before its coroutine is launched.
     */
    init {
        onLoadHealthInstitution()
        loadArguments(savedStateHandle)
        getRemoteConfig()
    }


    private fun getRemoteConfig() {
        launch{
            // collectLatest keeps collecting for as long as the launched coroutine lives, so each
            // new config replaces the stored one.
            listenerConfigUseCase.invoke(Unit).collectLatest {
                _remoteConfig.value = it
            }
        }
    }

    private fun loadArguments(savedStateHandle: SavedStateHandle) {
        // If the "redirection" argument is missing or null, _redirectToSpecificPath stays null and
        // is forwarded as a null redirectPath.
        savedStateHandle.get<String?>("redirection")?.let{
            _redirectToSpecificPath = it
        }
    }

    /**
     * Called only after validateParamsUseCase succeeds in onValidateParamsSignUpClicked, so the
     * data it packs has already passed the server's uniqueness checks.
     */
    private fun onContinueButtonClicked() {
        // Name and last name are trimmed but the email is not, and the phone gets a fixed prefix:
        // the text "12345678" becomes "(+56) 912345678".
        val signUpData = SignUpData(
            numberDocument = identificationState.value.identification,
            name = nameField.text.value.trim(),
            lastName = lastNameField.text.value.trim(),
            email = emailField.text.value,
            phoneNumber = "(+56) 9" + phoneField.text.value,
            birthDate = _birthDayUiState.value.birthDateRaw.standardFormat(),
            gender = genderUiState.value.selectedIndex,
            institute = healthInstitutionUiState.value.run {
                // Recovers the institution key by matching the stored name against option values.
                // first() throws NoSuchElementException when no option matches, so the selected
                // name must be one of the values. A hidden selector sends 0.
                if (isVisible) {
                    options.filterValues {
                        it == healthInstitutionUiState.value.selectedInstitution
                    }.keys.first()
                } else 0
            },
            typeDocument = identificationState.value.selectedType.name,
            redirectPath = _redirectToSpecificPath
        )
        // Navigation happens through a one-off event instead of state, and the payload carries
        // everything needed for the password step.
        emitEvent(
            SignUpEvent.NavigateToPassword(signUpData)
        )
    }


    /**
     * Reads the server error's additionalMessage to tell which unique field clashed. A message
     * equal to EMAIL_IN_USE.value gives (true, false), and a missing error source gives (false,
     * false).
     */
    private fun onSetErrorValidateSignUp(result: Result<UniqueFieldsSignUp>) {
        val (isEmailInUse, isDocumentInUse) = result.errorSourceOrNull()
            ?.additionalMessage?.let { typeError ->
                Pair(
                    typeError == ErrorCodeServerSignUp.EMAIL_IN_USE.value,
                    typeError == ErrorCodeServerSignUp.DOCUMENT_IN_USE.value
                )
            } ?: Pair(false, false)

        if(isDocumentInUse){
            setHelperErrorIdentification(SignUpFormMessage.DocumentNumberIsUsedMessage.message)
        }

        if(isEmailInUse){
            emailField.setError(SignUpFormMessage.EmailIsUsedMessage.message)
        }
        emailField.isError()

        // A field clash asks the screen to move focus; any other failure falls back to the generic
        // showError path.
        if(isEmailInUse || isDocumentInUse){
            launch {
                // send suspends on the rendezvous channel, which is why it runs inside launch; the
                // random value itself carries no meaning.
                _focusFieldForm.send(Random.nextInt())
            }
        } else {
            showError(result.getError())
        }
    }

    fun isTermsAndCondChecked(): StateFlow<Boolean> = _isTermsAndCondChecked.asStateFlow()

    /*
     * Event Listeners
     */

    fun onBirthDateChanged(value: Date) = _birthDayUiState.update {
        // Keeps the formatted text for display and the raw Date for submission, and flags an error
        // whenever validationRules.isLegalAge rejects the date.
        it.copy(
            birthDate = value.inputFormat(),
            birthDateRaw = value,
            birthDateError = !validationRules.isLegalAge(value)
        )
    }

    fun onEmailChanged(value: String) {
        emailField.setText(value)
        // Each edit marks the email as needing a server check on the next blur, so unchanged
        // emails are not checked again.
        _emailCheck.update {
            it.copy(requireValidate = true)
        }
    }

    fun onEmailFocusChanged(focusState: FocusState) {
        // checkEmail runs when isTrue accepts the three conditions: the field lost focus, an edit
        // is pending and the email passes local validation.
        if (
            isTrue(!focusState.isFocused, _emailCheck.value.requireValidate,
            emailField.isValid())
        ) {
            checkEmail()
        }
    }

    fun onGenderChanged(index: Int) = _genderUiState.update {
        // The index must lie within GenderUi.values(); otherwise the array access throws.
        // isFormValid treats a selectedIndex of zero or above as a chosen gender.
        it.copy(selectedGender = GenderUi.values()[index].value, selectedIndex = index)
    }

    fun onHealthInstitutionChanged(value: Pair<Int, String>) {
        _healthInstitutionUiState.update {
            // Only the display name is stored; onContinueButtonClicked later maps it back to its
            // key by value lookup.
            it.copy(selectedInstitution = value.second)
        }
    }

    fun onLastNameChanged(value: String) {
        lastNameField.setText(value)
    }


    fun onLoadHealthInstitution() {
        // isLoading is set before the request and cleared in both branches below.
        _healthInstitutionUiState.update {
            it.copy(isLoading = true)
        }
        launch {
            val result = getHealthInstitutionUseCase.invoke(Unit)
            if (result.isSuccess()) {
                _healthInstitutionUiState.update {
                    val hmOptions = it.options
                    // putAll writes into the map already held by the current state, so a repeated
                    // load merges new entries into the old ones, and the same keys take the new
                    // names.
                    hmOptions.putAll(healthInstitutionMapper.toHashMapOptions(result.getData()))
                    // After a successful load, the selection resets to NOT_INFORM.
                    it.copy(options = hmOptions, isLoading = false, selectedInstitution = NOT_INFORM)
                }
            } else {
                _healthInstitutionUiState.update {
                    it.copy(isLoading = false)
                }
                // On failure, the error is reported as a resource message through
                // setActionByResult instead of being stored in the institution state.
                setActionByResult(actionListener =
                    ActionResultMessage.ResourceMessage(SignUpFormMessage.HealthInstitutionErrorMessage.message)
                )
            }
        }
    }

    fun onNameChanged(value: String) {
        nameField.setText(value)
    }


    private fun checkEmail() {
        // validateOnly stays true while the request runs, and is cleared together with
        // requireValidate when the result arrives.
        _emailCheck.update {
            it.copy(validateOnly = true)
        }
        launch {
            // Only the email is sent; the two null arguments leave document number and type out of
            // this check.
            validateParamsUseCase.invoke(
                ValidateSignUpParam(
                    emailField.text.value,
                    null,
                    null
                )
            ).let {
                // A failed call yields null data, and orEmpty turns that into the Boolean stored
                // as emailExists.
                val emailExists = it.dataOrNull()?.emailExists.orEmpty()
                _emailCheck.update {
                    it.copy(emailExists = emailExists, requireValidate = false, validateOnly = false)
                }
                // The error is only set here and never cleared, so a free email leaves whatever
                // error the field already had.
                if (emailExists) {
                    emailField.setError(SignUpFormMessage.EmailIsUsedMessage.message)
                }
            }
        }
    }


    fun onPhoneNumberChanged(value: String) {
        phoneField.setText(value)
    }


    fun onTermsAndConditionsChecked(isChecked: Boolean) {
        _isTermsAndCondChecked.value = isChecked
    }

    fun onValidateParamsSignUpClicked() {
        // Replacing the whole LoadingUIState drops any earlier isError flag when a new attempt
        // starts.
        _loadingState.update { LoadingUIState(isLoading = true) }
        launch {
            validateParamsUseCase.invoke(
                ValidateSignUpParam(
                    email = emailField.text.value,
                    documentNumber = identificationState.value.identification,
                    documentType = identificationState.value.selectedType.name
                )
            ).let { result ->
                if (result.isSuccess()) {
                    // Loading is reset before navigation so the screen is not left showing
                    // progress when it returns.
                    _loadingState.update { LoadingUIState() }
                    onContinueButtonClicked()
                } else if (result.isError()) {
                    // The error flag goes up before the field-specific handling in
                    // onSetErrorValidateSignUp decides between focus and a generic error.
                    _loadingState.update { LoadingUIState(isError = true) }
                    onSetErrorValidateSignUp(result)
                }
            }
        }
    }

    private companion object {
        /**
         * Default institution selection applied after a successful load.
         */
        const val NOT_INFORM = "NO INFORMAR"
    }

}
