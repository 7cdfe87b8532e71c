/*
 * Loading flag and optional message of an invoice download.
 */
package cl.belbetor.ecommerce.ui.common.state

import cl.belbetor.ecommerce.ui.common.model.DownloadMessage

data class DownloadInvoiceUiState(
    val isLoading: Boolean = false,
    val downloadMessage: DownloadMessage? = null,
)
