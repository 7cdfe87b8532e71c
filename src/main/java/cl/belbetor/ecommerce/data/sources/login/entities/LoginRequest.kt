/*
 * Login body; LoginRepository puts the credential's user into email.
 */
package cl.belbetor.ecommerce.data.sources.login.entities

data class LoginRequest(
    val email: String,
    val password: String
)
