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

/** An ISO-8601 instant ("2024-01-02T10:00:00Z") as "dd-MM-yyyy"; unchanged when it is not one. */
fun String.iso8601toDate4(): String =
    runCatching { SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date.from(java.time.OffsetDateTime.parse(this).toInstant())) }
        .getOrDefault(this)

/** The date in [pattern], e.g. "dd-MM-yyyy". */
fun Date.formatTo(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
