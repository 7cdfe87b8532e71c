package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/**
 * The 8 digits of a mobile number that follow "(+56) 9". Typed characters other than digits are
 * dropped and the text is cut to 8 digits.
 */
class PhoneField : ValidationField(
    listOf(
        FieldValidator(errorMessage = R.string.validation_phone_error) { text ->
            text.length == PHONE_LENGTH && text.all { it.isDigit() }
        }
    )
) {
    override fun setText(value: String) {
        super.setText(value.filter { it.isDigit() }.take(PHONE_LENGTH))
    }

    companion object {
        const val PHONE_LENGTH = 8
    }
}
