package cl.belbetor.ecommerce.ui.checkstock.state

import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation

/** The stores of a map and how their query went. */
data class StateStoreRangeUiState(
    val isLoading: Boolean = false,
    val stockProducts: List<StorePresentation> = emptyList(),
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val isTurnsActive: Boolean = false,
    val isAllStoreClosed: Boolean = false,
)

/** The stores of the carousel under the map. */
data class StateFilterUiState(
    val isLoading: Boolean = false,
    val loadComplete: Boolean = false,
    val stores: List<StorePresentation> = emptyList(),
)
