/*
 * Shows the stores for a product on a map and keeps their list, the selected store and the remote
 * config as state flows for the screen. setupParams saves the product parameters and starts a
 * store-range query. The query's stores are filtered by the mapper and published in
 * listStockUiState along with loading, success and error flags. A marker click then picks the
 * matching store from that list and records its distance from the parameters' location. Favorite
 * toggles update both the list and the selected store, and remote config is collected from
 * construction onward. setupParams must run first, because marker clicks depend on the location
 * and list it provides.
 */
package cl.belbetor.ecommerce.ui.turns.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase
import cl.belbetor.ecommerce.extensions.distanceTo
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate
import cl.belbetor.ecommerce.ui.checkstock.mapper.CheckStockMapper
import cl.belbetor.ecommerce.ui.checkstock.model.CheckStockParams
import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation
import cl.belbetor.ecommerce.ui.checkstock.model.StoreRangeParams
import cl.belbetor.ecommerce.ui.checkstock.model.toggleFavorite
import cl.belbetor.ecommerce.ui.checkstock.state.StateStoreRangeUiState
import cl.belbetor.ecommerce.ui.turns.model.StoreInfoUI
import cl.belbetor.ecommerce.util.orEmpty
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

/**
 * Calls used here but not defined here, such as setFavoriteStore, onMarkerClicked,
 * sendEventScreenView and currentStoreUiState, come through the four interfaces delegated to the
 * injected objects.
 */
@HiltViewModel
class TurnMapViewModel @Inject constructor(
    private val storeRangeUseCase: StoreRangeUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase,
    private val mapper: CheckStockMapper,
    mapViewModelDelegate: MapViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    favoriteStoreViewModelDelegate: FavoriteStoreViewModelDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : ViewModel(),
    MapViewModelDelegate by mapViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    FavoriteStoreViewModelDelegate by favoriteStoreViewModelDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    private val _listStockUiState = MutableStateFlow(StateStoreRangeUiState())
    val listStockUiState = _listStockUiState.asStateFlow()

    /**
     * Null until setupParams runs; the marker handler reads its actualLatLong through the
     * read-only paramsProduct.
     */
    private val _paramsProduct = MutableStateFlow<CheckStockParams?>(null)
    /**
     * Filled only by onUserLocationArrived and never cleared; marker distances use the parameters'
     * location, not this one.
     */
    private val _userLocation = MutableStateFlow<LatLng?>(null)
    val userLocation = _userLocation.asStateFlow()

    private val paramsProduct: StateFlow<CheckStockParams?> = _paramsProduct.asStateFlow()

    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)
    val remoteConfig = _remoteConfig.asStateFlow()

    /**
     * Holds the store picked by a marker click, or null before any pick.
     */
    private val _selectedStore = MutableStateFlow<StorePresentation?>(null)
    val selectedStore = _selectedStore.asStateFlow()

    /**
     * Remote config collection starts when the ViewModel is built, and the screen-view event is
     * sent once per instance.
     */
    init {
        onRefreshRemoteConfig()
        sendEventScreenView("Tomar Número", "Page Tomar Número")
    }

    /**
     * Ejecuta la consulta para obtener el stock del producto y actualiza el estado de la UI.
     */
    private fun executeGetStockProduct(params: CheckStockParams) {
        // The loading flag is raised before the query starts, so the UI is blocked until the
        // result arrives.
        _listStockUiState.update { it.copy(isLoading = true) }

        launch {
            val result = storeRangeUseCase(
                StoreRangeParams(
                    latitude = params.actualLatLong?.latitude.orEmpty(),
                    longitude = params.actualLatLong?.longitude.orEmpty(),
                    productId = params.productId,
                    productCount = 4
                )
            )

            // The update works on the state as it is when the result arrives, so fields not listed
            // here, such as other flags, are kept.
            _listStockUiState.update { currentState ->
                val stores = result.dataOrNull().orEmpty()
                // Both flags below are computed from the filtered list, so stores the mapper drops
                // never affect them.
                val filteredStores = mapper.filterStoresActive(stores)

                currentState.copy(
                    isLoading = false,
                    isSuccess = result.isSuccess(),
                    isError = result.isError(),
                    errorMessage = result.errorOrNull()?.message.orEmpty(),
                    isTurnsActive = validateTurnsActive(filteredStores),
                    isAllStoreClosed = validateAllStoreClosed(filteredStores),
                    stockProducts = filteredStores
                )
            }
        }
    }

    /**
     * Escucha Remote Config desde el caso de uso correspondiente y lo almacena en el estado.
     */
    private fun onRefreshRemoteConfig() {
        launch {
            // Each new config value emitted by the use case replaces the previous one in
            // _remoteConfig.
            listenerConfigUseCase(Unit).collectLatest { data ->
                _remoteConfig.value = data
            }
        }
    }

    /**
     * Valida si existe alguna tienda con información de turnos (hasTurnsEnabled no nulo).
     */
    private fun validateTurnsActive(listData: List<StorePresentation>): Boolean =
        listData.firstOrNull { it.hasTurnsEnabled != null } != null

    /**
     * Valida si todas las tiendas están cerradas.
     */
    private fun validateAllStoreClosed(listData: List<StorePresentation>): Boolean =
        listData.isNotEmpty() && listData.firstOrNull { it.isOpen == true || it.isOpen == null } == null

    /**
     * Convierte la tienda actual seleccionada al modelo utilizado en la UI.
     */
    fun onConvertParams(): StoreInfoUI? = currentStoreUiState.value.currentStore?.let { mapper.toStoreInfo(it) }

    /**
     * Maneja el evento de marcar o desmarcar una tienda como favorita y actualiza la UI.
     */
    fun onFavoriteStoreClick(id: String, favorite: Boolean) {
        // The loading flag stays up until the favorite call returns.
        _listStockUiState.update { it.copy(isLoading = true) }

        launch {
            val result = setFavoriteStore(id, favorite)
            if (result.isSuccess()) {
                // The selected store is changed only if it is the one toggled, so the detail view
                // matches the list.
                _selectedStore.update { if (it?.id == id) it.copy(isFavorite = favorite) else it }
                _listStockUiState.update {
                    it.copy(isLoading = false, stockProducts = toggleFavorite(it.stockProducts, id, favorite))
                }
            } else if (result.isError()) {
                _listStockUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onMarkerClickedViewModel(store: StorePresentation)
    {
        //Bloqueo el componente
        _listStockUiState.update { it.copy(isLoading = true) }

        // The selected store is only set when the params carry a location, and it must be present
        // in the current stockProducts list; otherwise isError is set. Either way the component is
        // unblocked.
        onMarkerClicked(store) { _ ->
            paramsProduct.value?.actualLatLong?.let { user ->
                // Busco la tienda en la lista actual del VM
                val selected = _listStockUiState.value.stockProducts.find { it.id == store.id }

                // The stored copy comes from the list entry, while the distance uses the clicked
                // store's coordinates.
                selected?.let {
                    // Desbloqueo y actualizo la tienda seleccionada
                    _listStockUiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }

                    // The ignored lambda parameter is the previous selection, which is always
                    // replaced.
                    _selectedStore.update { _ ->
                        it.copy(
                            distance = user.distanceTo(store.coordinates)
                        )
                    }
                } ?: run {
                    // Si no la encontró en la lista, marca el error
                    _listStockUiState.update {
                        // Marks an error only; the previous selection is left unchanged.
                        it.copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            } ?: _listStockUiState.update { it.copy(isLoading = false) }
        }
    }

    fun onUserLocationArrived(newLatLon: LatLng?) {
        // A null location is ignored, so the last known location is kept.
        newLatLon?.let { _userLocation.value = it }
    }

    fun setupParams(params: CheckStockParams) {
        // Saves the parameters before querying so that later marker clicks can read their
        // location; each call starts a new query.
        _paramsProduct.value = params
        executeGetStockProduct(paramsProduct.value!!)
    }
}
