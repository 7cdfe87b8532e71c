package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/** A last name: not blank, letters and spaces only. */
class LastNameField : ValidationField(
    listOf(
        FieldValidator(errorMessage = R.string.validation_last_name_required_error) { it.isNotBlank() },
        FieldValidator(errorMessage = R.string.validation_last_name_format_error) { it.isLettersAndSpaces() }
    )
)
