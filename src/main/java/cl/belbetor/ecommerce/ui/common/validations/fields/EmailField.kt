package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator
import cl.belbetor.ecommerce.util.ValidationRules

/** An e-mail address: not empty and well formed. */
class EmailField(validationRules: ValidationRules = ValidationRules()) : ValidationField(
    listOf(
        FieldValidator(errorMessage = R.string.validation_email_required_error) { it.isNotEmpty() },
        FieldValidator(errorMessage = R.string.validation_email_format_error) { validationRules.isValidEmail(it) }
    )
)
