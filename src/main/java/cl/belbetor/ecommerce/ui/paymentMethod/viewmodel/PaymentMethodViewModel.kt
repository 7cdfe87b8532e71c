/*
 * Holds the add-card form fields, the saved-card list, and the loading and form-visibility flags
 * as StateFlows. Every server call runs through perform, which clears the shown error, sets
 * loading, runs a suspend action on the injected dispatcher and shows the error of the Result it
 * returns. The card list is read at construction and read again after each successful save,
 * default change or delete. Saving is two calls in order: GetCardTokenUseCase turns the typed data
 * into a token, then SaveCardUseCase stores that token, and only if both succeed is the form reset
 * and closed.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.viewmodel

import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.DeleteCardUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.GetCardsUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.SaveCardUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.SetDefaultCardUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentPlatform.GetCardTokenUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentPlatform.entities.CardTokenParams
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.validations.fields.DigitsField
import cl.belbetor.ecommerce.ui.common.validations.fields.NoEmptyField
import cl.belbetor.ecommerce.ui.paymentMethod.entities.CardPresentation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The customer's payment cards: the saved ones (make one the default, delete one) and the add-card
 * form, whose card the payment platform tokenises before the backend saves the token.
 */
@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    private val deleteCardUseCase: DeleteCardUseCase,
    private val saveCardUseCase: SaveCardUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val getCardTokenUseCase: GetCardTokenUseCase,
    private val setDefaultCardUseCase: SetDefaultCardUseCase,
    @MainDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Card number length bounds passed to DigitsField: 13 to 19.
     */
    val numberField = DigitsField(MIN_NUMBER_LENGTH, MAX_NUMBER_LENGTH)

    /**
     * The card holder only needs to be non-empty.
     */
    val holderField = NoEmptyField()

    /** The expiry as MMAA. */
    val expirationField = DigitsField(EXPIRATION_LENGTH, EXPIRATION_LENGTH) { it.take(2).toInt() in 1..MONTHS }

    /**
     * CVV length bounds: 3 to 4.
     */
    val cvvField = DigitsField(MIN_CVV_LENGTH, MAX_CVV_LENGTH)

    /**
     * The one list that both reset and isFormValid walk, so a field missing here would be neither
     * cleared nor checked.
     */
    private val formFields = listOf(numberField, holderField, expirationField, cvvField)

    private val _cards = MutableStateFlow<List<CardPresentation>?>(null)

    /** The saved cards; null until they are first read. */
    val cards: StateFlow<List<CardPresentation>?> get() = _cards.asStateFlow()

    /**
     * Set to true by perform before its coroutine starts and set back to false after its action
     * has returned.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading.asStateFlow()

    /**
     * Turned on by onAddCardClicked and off by onCloseForm, which a successful save also calls.
     */
    private val _isFormShown = MutableStateFlow(false)
    val isFormShown: StateFlow<Boolean> get() = _isFormShown.asStateFlow()

    /**
     * The list is requested at construction, so the screen gets cards without making its own call.
     */
    init {
        getCards()
    }

    fun getCards() = perform { loadCards() }

    /**
     * Any error left from an earlier card action is cleared before the form opens.
     */
    fun onAddCardClicked() {
        onErrorShown()
        _isFormShown.value = true
    }

    /**
     * Every field is cleared on close, so the form opens empty the next time; a successful save
     * comes through here too.
     */
    fun onCloseForm() {
        formFields.forEach { it.reset() }
        onErrorShown()
        _isFormShown.value = false
    }

    /**
     * True only when all four fields report isValid.
     */
    fun isFormValid(): Boolean = formFields.all { it.isValid() }

    /** The typed card goes to the payment platform only; the backend saves the token it answers. */
    fun onSaveCardClicked() = perform {
        // Worked example: an expiry of "0927" gives month "09".toInt() = 9 and year 2000 + 27 =
        // 2027; the holder is trimmed, while the number and CVV are sent as typed.
        val expiration = expirationField.text.value
        val token = getCardTokenUseCase(
            CardTokenParams(
                number = numberField.text.value,
                holder = holderField.text.value.trim(),
                expirationMonth = expiration.take(2).toInt(),
                expirationYear = CENTURY + expiration.takeLast(2).toInt(),
                cvv = cvvField.text.value,
            )
        )
        // If tokenising gave data, the save's Result replaces it; if not, the token's failed
        // Result is kept so perform shows that error.
        val saved = token.dataOrNull()?.let { saveCardUseCase(it) } ?: token
        // On success the form is closed first, and the list read becomes perform's Result, so a
        // failed read still shows an error.
        if (saved.isSuccess()) {
            onCloseForm()
            loadCards()
        } else {
            // Returning the failed Result hands its error to perform, and the form stays open with
            // the typed values.
            saved
        }
    }

    /**
     * The list is re-read only if the change succeeded; otherwise the failed Result goes to
     * perform as it is.
     */
    fun setDefaultCard(cardId: String) = perform { setDefaultCardUseCase(cardId).thenLoadCards() }

    /**
     * Same flow as setDefaultCard: a failed delete leaves the shown list untouched.
     */
    fun deleteCard(cardId: String) = perform { deleteCardUseCase(cardId).thenLoadCards() }

    /**
     * map runs the assignment only on success, turning the list into Unit; a failed read keeps the
     * previous cards.
     */
    private suspend fun loadCards(): Result<Unit> = getCardsUseCase(Unit).map { _cards.value = it }

    /**
     * Takes Result<*> so that it serves both setDefaultCard and deleteCard.
     */
    private suspend fun Result<*>.thenLoadCards(): Result<*> = if (isSuccess()) loadCards() else this

    /** Runs [action] behind the loading state and shows its error, if any. */
    private fun perform(action: suspend () -> Result<*>) {
        // Both steps run synchronously before launch, so the UI sees the old error gone and
        // loading on before the action starts.
        onErrorShown()
        _isLoading.value = true
        viewModelScope.launch(dispatcher) {
            // showError is reached only when the Result carries an error; loading is cleared after
            // that.
            action().errorOrNull()?.let(::showError)
            _isLoading.value = false
        }
    }

    /**
     * CENTURY turns the two-digit year into 20YY, and MONTHS bounds the expiry month to 1..12.
     */
    private companion object {
        const val MIN_NUMBER_LENGTH = 13
        const val MAX_NUMBER_LENGTH = 19
        const val EXPIRATION_LENGTH = 4
        const val MONTHS = 12
        const val MIN_CVV_LENGTH = 3
        const val MAX_CVV_LENGTH = 4
        const val CENTURY = 2000
    }
}
