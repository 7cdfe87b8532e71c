package cl.belbetor.ecommerce.ui.common.identification.delegate

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import kotlinx.coroutines.flow.StateFlow

/** State and input handling of the identification (RUT) field shared by several forms. */
interface IdentificationFieldViewModelDelegate {
    val identificationState: StateFlow<IdentificationFieldState>

    /** Formats the typed text and validates it; clears an error set with [setHelperErrorIdentification]. */
    fun onIdentificationChanged(value: String)

    /** Switches the document type and starts over with an empty field. */
    fun onIdentificationTypeChanged(type: DocumentType)

    /**
     * Leaving the field with a valid document not yet checked asks the server whether it is
     * registered; the answer ends up in documentRegistered, which is not an error by itself.
     */
    fun onIdentificationFocusChanged(isFocused: Boolean)

    /** Shows [message] as the field's error until the text changes. */
    fun setHelperErrorIdentification(@StringRes message: Int)

    /** True when the current text is a valid document and no error is shown. */
    fun isIdentificationValid(): Boolean
}
