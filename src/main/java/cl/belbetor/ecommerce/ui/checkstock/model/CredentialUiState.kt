package cl.belbetor.ecommerce.ui.checkstock.model

/** The web domain from the remote config ([data]) and the analytics id ([idGA]) the web views use. */
data class CredentialUiState(
    val isLoading: Boolean = true,
    val isSuccess: Boolean = false,
    val isLoaded: Boolean = false,
    val data: String = "",
    val idGA: String = "",
)
