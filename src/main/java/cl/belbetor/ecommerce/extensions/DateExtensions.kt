package cl.belbetor.ecommerce.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date this text gives in [pattern], or null when it does not parse. */
fun String.toDate(pattern: String): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this) }.getOrNull()
