/*
 * Immutable UI state for an identification input: text, error and helper message, document type,
 * and loading, validation and registration flags.
 */
package cl.belbetor.ecommerce.ui.common.identification.state

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType

/**
 * Defaults describe an empty, error-free DOCUMENT_NUMBER field that still requires validation.
 */
data class IdentificationFieldState(
    val identification: String = "",
    val hasError: Boolean = false,
    @StringRes val helperText: Int = R.string.rut_helper_text,
    val selectedType: DocumentType = DocumentType.DOCUMENT_NUMBER,
    val isLoading: Boolean = false,
    val requireValidate: Boolean = true,
    val documentRegistered: Boolean = false
)
