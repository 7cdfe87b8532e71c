package cl.belbetor.ecommerce.ui.common.validations.fields

import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator

/**
 * From [minLength] to [maxLength] digits that meet [rule]. Typed characters other than digits are
 * dropped and the text is cut to [maxLength] digits.
 */
class DigitsField(
    minLength: Int,
    private val maxLength: Int,
    rule: (String) -> Boolean = { true }
) : ValidationField(
    listOf(
        FieldValidator { text -> text.length >= minLength && rule(text) }
    )
) {
    override fun setText(value: String) {
        super.setText(value.filter { it.isDigit() }.take(maxLength))
    }
}
