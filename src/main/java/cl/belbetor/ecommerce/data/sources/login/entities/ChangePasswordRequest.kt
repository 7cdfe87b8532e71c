/*
 * Password change body; both fields must be non-null strings.
 */
package cl.belbetor.ecommerce.data.sources.login.entities

data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String
)
