package cl.belbetor.ecommerce.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date this text gives in [pattern], or null when it does not parse. */
fun String.toDate(pattern: String): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this) }.getOrNull()

/** The date as the forms show it, e.g. 31/12/1990. */
fun Date.inputFormat(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)

/** The date as the backend takes it, e.g. 1990-12-31; empty for no date. */
fun Date?.standardFormat(): String = this?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }.orEmpty()
