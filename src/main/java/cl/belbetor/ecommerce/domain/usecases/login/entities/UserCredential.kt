/*
 * The user name and password used to sign in.
 */
package cl.belbetor.ecommerce.domain.usecases.login.entities

data class UserCredential(
    val user: String,
    val password: String
)
