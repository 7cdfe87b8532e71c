package cl.belbetor.ecommerce.extensions

import java.text.Normalizer

/** Accents removed and anything but letters, digits, spaces, '_' and '-' dropped, for analytics names. */
fun String.cleanUpSpecialChars(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .replace(Regex("[^A-Za-z0-9 _-]"), "")
