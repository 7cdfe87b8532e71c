package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/**
 * The repeated password: not empty and equal to the text of [passwordField]. Its error and helper
 * are recomputed whenever either field changes.
 */
class ConfirmPasswordField(passwordField: PasswordField) : ValidationField(
    listOf(
        FieldValidator(errorMessage = R.string.validation_confirm_password_required_error) { it.isNotEmpty() },
        FieldValidator(errorMessage = R.string.validation_confirm_password_error) { it == passwordField.text.value }
    )
) {
    init {
        passwordField.addOnTextChangedListener { refreshState() }
    }
}
