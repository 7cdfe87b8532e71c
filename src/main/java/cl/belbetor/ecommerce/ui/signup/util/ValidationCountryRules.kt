package cl.belbetor.ecommerce.ui.signup.util

import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import javax.inject.Inject

/**
 * Identification rules for Chile. A RUT is written without dots and with a dash before the check
 * digit, as "12345678-5"; the check digit is the modulo 11 one, where 10 is written 'K'.
 */
class ValidationCountryRules @Inject constructor() {

    /** True when [identification] is a well-formed document of [type] with a correct check digit. */
    fun isValidIdentification(
        identification: String,
        type: DocumentType = DocumentType.DOCUMENT_NUMBER
    ): Boolean = when (type) {
        DocumentType.DOCUMENT_NUMBER -> isValidRut(identification)
    }

    /** The typed [text] shown the way [type] is written; see [formatRut]. */
    fun formatIdentification(
        text: String,
        type: DocumentType = DocumentType.DOCUMENT_NUMBER
    ): String = when (type) {
        DocumentType.DOCUMENT_NUMBER -> formatRut(text)
    }

    /** True for "12345678-5" style RUTs (7 or 8 digits, a dash, the check digit) that check out. */
    fun isValidRut(rut: String): Boolean {
        val normalized = rut.trim().uppercase()
        if (!RUT_REGEX.matches(normalized)) return false
        val body = normalized.substringBefore(SEPARATOR)
        return calculateCheckDigit(body) == normalized.last()
    }

    /**
     * Keeps the digits and a final 'K' of [text], at most [MAX_RUT_CHARACTERS] of them, and puts a
     * dash before the last one: "123456785" becomes "12345678-5". Dots, spaces and a typed dash are
     * dropped, so the result can be fed back in while typing.
     */
    fun formatRut(text: String): String {
        val characters = text.uppercase().filter { it.isDigit() || it == CHECK_DIGIT_K }
        if (characters.isEmpty()) return ""
        val body = characters.dropLast(1).filter { it.isDigit() }
        val clean = (body + characters.last()).take(MAX_RUT_CHARACTERS)
        return if (clean.length > 1) {
            clean.dropLast(1) + SEPARATOR + clean.last()
        } else {
            clean
        }
    }

    /** The modulo 11 check digit of the digits in [body]: '0'..'9' or 'K'. */
    fun calculateCheckDigit(body: String): Char {
        var factor = 2
        var sum = 0
        body.reversed().forEach { digit ->
            sum += digit.digitToInt() * factor
            factor = if (factor == MAX_FACTOR) 2 else factor + 1
        }
        return when (val result = MODULUS - sum % MODULUS) {
            MODULUS -> '0'
            MODULUS - 1 -> CHECK_DIGIT_K
            else -> result.digitToChar()
        }
    }

    private companion object {
        const val SEPARATOR = '-'
        const val CHECK_DIGIT_K = 'K'
        const val MAX_RUT_CHARACTERS = 9
        const val MAX_FACTOR = 7
        const val MODULUS = 11
        val RUT_REGEX = Regex("^\\d{7,8}-[\\dK]$")
    }
}
