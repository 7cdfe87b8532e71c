package cl.belbetor.ecommerce.ui.base.state

import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation

/** The products found so far (page after page) of [total] matches. */
data class SearchUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val result: List<ProductSummaryPresentation> = emptyList(),
    val total: Int = 0,
) {
    val isLastPage: Boolean get() = result.size >= total
}
