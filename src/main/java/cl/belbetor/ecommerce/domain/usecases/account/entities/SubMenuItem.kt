/*
 * Holds one nullable name, and two items are equal when their names match.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

data class SubMenuItem(
    val name: String?,
)
