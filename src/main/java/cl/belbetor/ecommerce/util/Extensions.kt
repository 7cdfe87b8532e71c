/*
 * Null fallbacks: each orEmpty returns its receiver, or the type's zero, or false for Boolean.
 */
package cl.belbetor.ecommerce.util

fun Float?.orEmpty(): Float = this ?: 0f

fun Boolean?.orEmpty(): Boolean = this ?: false

/** True when every condition holds. */
fun isTrue(vararg conditions: Boolean): Boolean = conditions.all { it }

fun Int?.orEmpty(): Int = this ?: 0
fun Double?.orEmpty(): Double = this ?: 0.0
