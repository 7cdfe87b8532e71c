package cl.belbetor.ecommerce.ui.account.state

import android.graphics.Bitmap

/** The account statement: downloading, its pages drawn once downloaded, or a failed download. */
data class StatementUiState(
    val isLoading: Boolean = false,
    val pages: List<Bitmap> = emptyList(),
    val isError: Boolean = false
)
