package cl.belbetor.ecommerce.ui.common.validations.fields

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Text of one form field checked against [activeValidations].
 *
 * The field is in error while any rule fails (an empty required field too), so forms can check
 * [isError]; its helper shows a broken rule only once [setText] has been called. An error set with
 * [setError] (for example one returned by the server) lasts until the text changes.
 */
abstract class ValidationField(
    val activeValidations: List<FieldValidator>,
    @StringRes private val defaultHelper: Int? = null
) {
    private val _text = MutableStateFlow("")

    val text: StateFlow<String> = _text.asStateFlow()

    private val _isError = MutableStateFlow(false)

    private val isErrorState: StateFlow<Boolean> = _isError.asStateFlow()

    private val _helper = MutableStateFlow(defaultHelper)

    /** String resource to show below the field, or null for none. */
    val helper: StateFlow<Int?> = _helper.asStateFlow()

    @StringRes
    private var externalError: Int? = null

    private var isTouched = false

    private val textListeners = mutableListOf<(String) -> Unit>()

    /** The validators the current text meets; the same instances as in [activeValidations]. */
    val completeValidations: List<FieldValidator>
        get() = activeValidations.filter { it.isValid(text.value) }

    open fun setText(value: String) {
        isTouched = true
        externalError = null
        _text.value = value
        refreshState()
        textListeners.forEach { it(value) }
    }

    /** Shows [message] as an error until the text changes. */
    fun setError(@StringRes message: Int) {
        externalError = message
        refreshState()
    }

    /** Back to the untouched empty state, with no error. */
    fun reset() {
        isTouched = false
        externalError = null
        _text.value = ""
        refreshState()
        textListeners.forEach { it("") }
    }

    fun isError(): StateFlow<Boolean> = isErrorState

    /** True when every rule is met and no error was set; an untouched empty field may be invalid. */
    fun isValid(): Boolean = externalError == null && !hasFailingRule()

    /** Whether a rule fails on text the user has typed; an untouched field reports none. */
    fun hasIncompleteValidator(): Boolean = isTouched && hasFailingRule()

    private fun hasFailingRule(): Boolean = activeValidations.any { !it.isValid(text.value) }

    /** Calls [listener] with the new text after every change. */
    internal fun addOnTextChangedListener(listener: (String) -> Unit) {
        textListeners.add(listener)
    }

    /** Recomputes the error and helper from the current text; for rules that depend on other state. */
    protected fun refreshState() {
        val failedValidator = if (isTouched) {
            activeValidations.firstOrNull { !it.isValid(text.value) }
        } else {
            null
        }
        _isError.value = externalError != null || hasFailingRule()
        _helper.value = externalError ?: failedValidator?.errorMessage ?: defaultHelper
    }

    init {
        refreshState()
    }
}
