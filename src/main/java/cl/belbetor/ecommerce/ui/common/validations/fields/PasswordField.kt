package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/**
 * A new password. Each rule carries its own text in defaultMessage, so the list can be shown live
 * with the rules met so far (completeValidations).
 */
class PasswordField : ValidationField(
    listOf(
        FieldValidator(
            defaultMessage = R.string.validation_password_min_length,
            errorMessage = R.string.validation_password_error
        ) { it.length >= MIN_LENGTH },
        FieldValidator(
            defaultMessage = R.string.validation_password_uppercase,
            errorMessage = R.string.validation_password_error
        ) { text -> text.any { it.isUpperCase() } },
        FieldValidator(
            defaultMessage = R.string.validation_password_lowercase,
            errorMessage = R.string.validation_password_error
        ) { text -> text.any { it.isLowerCase() } },
        FieldValidator(
            defaultMessage = R.string.validation_password_digit,
            errorMessage = R.string.validation_password_error
        ) { text -> text.any { it.isDigit() } }
    )
) {
    companion object {
        const val MIN_LENGTH = 8
    }
}
