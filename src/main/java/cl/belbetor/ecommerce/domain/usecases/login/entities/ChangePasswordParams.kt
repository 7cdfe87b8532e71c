/*
 * The current and the new password for a password change.
 */
package cl.belbetor.ecommerce.domain.usecases.login.entities

data class ChangePasswordParams(
    val currentPassword: String,
    val newPassword: String
)
