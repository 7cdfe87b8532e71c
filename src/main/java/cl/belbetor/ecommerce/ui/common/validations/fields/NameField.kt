package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/** A first name: not blank, letters and spaces only. */
class NameField : ValidationField(
    listOf(
        FieldValidator(errorMessage = R.string.validation_name_required_error) { it.isNotBlank() },
        FieldValidator(errorMessage = R.string.validation_name_format_error) { it.isLettersAndSpaces() }
    )
)

/** Letters of any alphabet (accents and ñ included) and spaces; true for an empty text. */
internal fun String.isLettersAndSpaces(): Boolean = all { it.isLetter() || it == ' ' }
