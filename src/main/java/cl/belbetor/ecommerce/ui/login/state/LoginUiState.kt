/*
 * Holds the log-in form's e-mail and password, each with an error flag.
 */
package cl.belbetor.ecommerce.ui.login.state

data class LoginUiState(
    val email: String = "",
    val emailError: Boolean = false,
    val password: String = "",
    val passwordError: Boolean = false
)
