/*
 * Immutable category screen state: a loading flag plus the categories shown.
 */
package cl.belbetor.ecommerce.ui.category.state

import cl.belbetor.ecommerce.ui.category.entity.CategoryPresentation

data class CategoriesUiState(
    val isLoading: Boolean = false,
    val categories: List<CategoryPresentation> = emptyList(),
)
