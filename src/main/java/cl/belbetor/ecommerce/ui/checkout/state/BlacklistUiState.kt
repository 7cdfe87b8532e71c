package cl.belbetor.ecommerce.ui.checkout.state

/** The settings blacklist: URL patterns (regular expressions) by the action they lead to. */
data class BlacklistUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val backList: Map<String, String>? = null,
)
