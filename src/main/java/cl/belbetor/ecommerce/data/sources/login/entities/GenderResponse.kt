/*
 * Gson model of a gender option, with a nullable id and name.
 */
package cl.belbetor.ecommerce.data.sources.login.entities

data class GenderResponse(
    val id: Int?,
    val name: String?
)
