/*
 * Keeps the identification field's state in one StateFlow and changes it in response to edits,
 * focus changes and type switches from the UI. Each edit formats the text with the country rules,
 * cancels any pending registration check and recomputes the error. Leaving the field after a
 * visit, with a valid document that has not been checked yet, starts a server call on this
 * delegate's own scope. The result is applied only if the text is still the one that was sent.
 * Because the scope uses a SupervisorJob, a check that throws does not cancel the scope for later
 * checks.
 */
package cl.belbetor.ecommerce.ui.common.identification.delegate

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.signup.ValidateParamsSignUpUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import cl.belbetor.ecommerce.ui.signup.util.ValidationCountryRules
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Validates the identification while it is typed: an empty field that was never edited shows no
 * error, anything else is in error until it is a valid document.
 */
class IdentificationFieldViewModelDelegateImpl @Inject constructor(
    private val validationCountryRules: ValidationCountryRules,
    private val validateParamsSignUpUseCase: ValidateParamsSignUpUseCase,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : IdentificationFieldViewModelDelegate,
    CoroutineScope by CoroutineScope(SupervisorJob() + coroutineDispatcher) {

    private val _identificationState = MutableStateFlow(IdentificationFieldState())

    override val identificationState: StateFlow<IdentificationFieldState> =
        _identificationState.asStateFlow()

    /**
     * Set on the first focus gain and never cleared, not even by a type change; until then a focus
     * loss does nothing.
     */
    private var wasFocused = false

    /**
     * The one pending registration check; edits and type changes cancel it so that a late answer
     * cannot apply to newer input.
     */
    private var checkJob: Job? = null

    override fun onIdentificationChanged(value: String) {
        val state = _identificationState.value
        val identification = validationCountryRules.formatIdentification(value, state.selectedType)
        checkJob?.cancel()
        // Example: an empty text gives rut_required_error and hasError true; text the rules reject
        // gives rut_invalid_error; valid text gives null and the default helper.
        val error = validationError(identification, state.selectedType)
        _identificationState.update {
            // requireValidate marks the new text as unchecked, and documentRegistered is cleared
            // because an earlier answer belonged to other text; any error set by
            // setHelperErrorIdentification is replaced here.
            it.copy(
                identification = identification,
                hasError = error != null,
                helperText = error ?: R.string.rut_helper_text,
                isLoading = false,
                requireValidate = true,
                documentRegistered = false
            )
        }
    }

    override fun onIdentificationTypeChanged(type: DocumentType) {
        checkJob?.cancel()
        // A fresh state, not a copy: text, error, loading and check flags all return to their
        // defaults, and only the type is kept.
        _identificationState.value = IdentificationFieldState(selectedType = type)
    }

    override fun onIdentificationFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            wasFocused = true
            return
        }
        val state = _identificationState.value
        // Only after a real visit to the field, so the first focus event of a new screen does not
        // reach the server.
        if (wasFocused && state.requireValidate && !state.hasError && !state.isLoading &&
            validationCountryRules.isValidIdentification(state.identification, state.selectedType)
        ) {
            // Passes the snapshot that met these conditions; checkRegistered compares the later
            // text against it.
            checkRegistered(state)
        }
    }

    override fun setHelperErrorIdentification(@StringRes message: Int) {
        // Only the error changes, but that is enough to block the focus-loss check and make
        // isIdentificationValid false.
        _identificationState.update { it.copy(hasError = true, helperText = message) }
    }

    override fun isIdentificationValid(): Boolean = _identificationState.value.let {
        // Both conditions are needed, because hasError can be set on text the rules accept, and
        // text that never went through onIdentificationChanged was never validated.
        !it.hasError && validationCountryRules.isValidIdentification(it.identification, it.selectedType)
    }

    private fun checkRegistered(state: IdentificationFieldState) {
        // Set before the coroutine starts, so a second focus loss in the meantime is turned away
        // by the isLoading condition.
        _identificationState.update { it.copy(isLoading = true) }
        checkJob = launch {
            // documentType is sent as the enum constant's name.
            val result = validateParamsSignUpUseCase(
                ValidateSignUpParam(
                    email = null,
                    documentNumber = state.identification,
                    documentType = state.selectedType.name
                )
            )
            // A failed call leaves requireValidate set, so the next focus loss asks again.
            _identificationState.update {
                // The text was edited while the call ran, so only the spinner is cleared and
                // requireValidate stays as that edit set it.
                if (it.identification != state.identification) {
                    it.copy(isLoading = false)
                } else if (result.isSuccess()) {
                    // documentRegistered is true only when the response data exists and says so;
                    // missing data counts as not registered.
                    it.copy(
                        isLoading = false,
                        requireValidate = false,
                        documentRegistered = result.dataOrNull()?.documentExists == true
                    )
                } else {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    @StringRes
    private fun validationError(identification: String, type: DocumentType): Int? = when {
        identification.isEmpty() -> R.string.rut_required_error
        !validationCountryRules.isValidIdentification(identification, type) -> R.string.rut_invalid_error
        else -> null
    }
}
