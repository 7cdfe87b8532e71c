package cl.belbetor.ecommerce.ui.detail.state

import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation

data class DetailProductUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val detailProduct: DetailProductPresentation? = null,
    val isProductFavorite: Boolean = false,
)

/** The subscription's frequencies (option SKU to label) and the one chosen (-1: none). */
data class FieldFrequencyProductUiState(
    val options: List<Map<String, String>> = emptyList(),
    val selectedIndex: Int = -1,
    val selected: String = "",
)

/** The subscription's quantities and the units chosen (-1: none). */
data class FieldQuantityProductUiState(
    val options: List<String> = emptyList(),
    val selectedIndex: Int = -1,
    val selected: Int = 0,
)

/** The health-needs terms to show: the first block of the terms content. */
data class HealthNeedsTermsAndConditionsUiState(
    val isLoading: Boolean = true,
    val showHealthNeedsTermsAndConditions: Boolean = false,
    val needsData: MenuItemPresentation? = null,
)
