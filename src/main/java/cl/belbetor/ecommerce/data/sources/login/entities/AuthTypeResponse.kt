/*
 * Gson model of an authentication type, with a nullable id and name.
 */
package cl.belbetor.ecommerce.data.sources.login.entities

data class AuthTypeResponse(
    val id: Int?,
    val name: String?
)
