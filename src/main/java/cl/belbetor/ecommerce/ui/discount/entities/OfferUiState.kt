/*
 * Bundles three independent status flags and three lists into one immutable value, with defaults
 * false and empty.
 */
package cl.belbetor.ecommerce.ui.discount.entities

/**
 * Updates go through the data class copy(), which keeps every field not named.
 */
data class OfferUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isComplete: Boolean = false,
    val listDiscount: List<DiscountPresentation> = emptyList(),
    val listCodeDiscount: List<DiscountPresentation> = emptyList(),
    val myDiscountMenu: List<DiscountMenu> = emptyList()
)
