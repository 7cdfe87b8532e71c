/*
 * Wraps one identification string as an immutable value with value-based equality.
 */
package cl.belbetor.ecommerce.ui.common.identification.entities

data class IdentificationPresentation(
    val identification: String
)
