package cl.belbetor.ecommerce.ui.checkstock.model

/** The web domain from the remote config ([data]) the web views open. */
data class CredentialUiState(
    val isLoading: Boolean = true,
    val isSuccess: Boolean = false,
    val data: String = "",
)
