/*
 * A sign-in attempt's progress flags; all start false.
 */
package cl.belbetor.ecommerce.ui.base.state

data class SignInUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false
)
