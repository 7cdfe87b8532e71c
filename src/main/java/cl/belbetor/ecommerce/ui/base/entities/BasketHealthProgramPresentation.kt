/*
 * Holds a basket health program's name and message; shouldShowCard returns true for any non-empty
 * message, including whitespace.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class BasketHealthProgramPresentation(
    val name: String,
    val message: String
) {
    fun shouldShowCard(): Boolean = message.isNotEmpty()
}
