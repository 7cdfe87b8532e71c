package cl.belbetor.ecommerce.ui.common.validations.entities

import androidx.annotation.StringRes

/**
 * One rule of a form field. [defaultMessage] describes the rule (for example in a requirements
 * list) and [errorMessage] is shown when the text breaks it; either may be null.
 *
 * Equality compares [isValid] by reference, so a validator only equals itself or a copy holding the
 * same lambda.
 */
data class FieldValidator(
    @StringRes val defaultMessage: Int? = null,
    @StringRes val errorMessage: Int? = null,
    val isValid: (String) -> Boolean
)
