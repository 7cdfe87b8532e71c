package cl.belbetor.ecommerce.ui.common.state

/** A document download in progress. */
data class DownloadInvoiceUiState(
    val isLoading: Boolean = false,
)
