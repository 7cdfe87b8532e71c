/*
 * Lists the stores of one district for the Stores tab and keeps them in a single UI-state flow.
 * Zone loading and the saved district come from the delegated sector logic. Once zones arrive, the
 * saved district's stores load, and every later district save reloads the list. Favourite toggles
 * go through the favourite delegate and patch the loaded list only when they succeed.
 */
package cl.belbetor.ecommerce.ui.store.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.storerange.GetStoresUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.GetStoreParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.checkstock.mapper.CheckStockMapper
import cl.belbetor.ecommerce.ui.checkstock.model.toggleFavorite
import cl.belbetor.ecommerce.ui.checkstock.state.StateStoreRangeUiState
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** The Stores tab: the stores of the chosen district (commune), which the sector sheet changes. */
@HiltViewModel
class StoreViewModel @Inject constructor(
    private val getStoresUseCase: GetStoresUseCase,
    private val mapper: CheckStockMapper,
    private val sectorDelegate: SectorDelegate,
    favoriteStoreViewModelDelegate: FavoriteStoreViewModelDelegate,
) : ViewModel(), SectorDelegate by sectorDelegate, FavoriteStoreViewModelDelegate by favoriteStoreViewModelDelegate {
    private val _storesUiState = MutableStateFlow(StateStoreRangeUiState())
    val storesUiState = _storesUiState.asStateFlow()

    /**
     * The district whose stores were last requested; it stays empty until the first load.
     */
    private val _district = MutableStateFlow("")
    val district = _district.asStateFlow()

    init {
        onLoadZones()
        // the district kept on the device, once the zones are loaded
        launch {
            // first suspends until a non-empty zone list is emitted and then ends this coroutine,
            // so later zone changes don't reload anything from here.
            zonesUiState.first { it.zones.isNotEmpty() }
            // With no saved district name, no request is made and the list keeps its default
            // state.
            zoneSelectedUiState.value.district?.name?.let(::loadStores)
        }
    }

    /**
     * Overrides the delegated method so that saving also reloads: the delegate saves first, then
     * the stores for the new name load.
     */
    override fun onSaveDistrict(name: String) {
        sectorDelegate.onSaveDistrict(name)
        loadStores(name)
    }

    fun onFavoriteStoreClick(id: String, favorite: Boolean) {
        launch {
            // The list is patched locally only on success, so a failed toggle leaves the favourite
            // marks as they were.
            if (setFavoriteStore(id, favorite).isSuccess()) {
                _storesUiState.update { it.copy(stockProducts = toggleFavorite(it.stockProducts, id, favorite)) }
            }
        }
    }

    private fun loadStores(district: String) {
        _district.value = district
        // isLoading is raised before the request starts. The state built below replaces the whole
        // state, which clears the flag.
        _storesUiState.update { it.copy(isLoading = true) }
        launch {
            val result = getStoresUseCase(GetStoreParams(isFavorite = false, commune = district))
            // A failed result gives dataOrNull null, orEmpty turns that into an empty list, and
            // isError is set to true.
            _storesUiState.value = StateStoreRangeUiState(
                stockProducts = result.dataOrNull().orEmpty().map(mapper::toPresentation),
                isSuccess = result.isSuccess(),
                isError = !result.isSuccess(),
            )
        }
    }
}
