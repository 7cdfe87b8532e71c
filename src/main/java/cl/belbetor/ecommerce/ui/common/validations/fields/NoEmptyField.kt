package cl.belbetor.ecommerce.ui.common.validations.fields

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/** Any text that is not empty; [errorMessage] is shown when it is. */
class NoEmptyField(
    @StringRes errorMessage: Int = R.string.validation_required_error
) : ValidationField(
    listOf(
        FieldValidator(errorMessage = errorMessage) { it.isNotEmpty() }
    )
)
