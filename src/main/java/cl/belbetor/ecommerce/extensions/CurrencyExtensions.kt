package cl.belbetor.ecommerce.extensions

import java.text.NumberFormat
import java.util.Locale

/** A price in Chilean pesos, e.g. 12990f gives "$12.990". */
fun Float.toCurrency(): String =
    "$" + NumberFormat.getIntegerInstance(Locale("es", "CL")).format(Math.round(this))
