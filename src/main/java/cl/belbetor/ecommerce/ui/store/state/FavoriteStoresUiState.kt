/*
 * Screen state for favourite stores; the list defaults to null, not to an empty list.
 */
package cl.belbetor.ecommerce.ui.store.state

import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock

data class FavoriteStoresUiState(val isLoading: Boolean = false, val favoriteStores: List<StoreStock>? = null)
