/*
 * Drives a check-stock screen by loading the stores in range that hold a product and keeping them
 * in a state flow. It also builds a distance-ordered carousel around a chosen store and applies
 * favorite changes to both lists. setupParams must run first, because loadCarouselImages reads the
 * stored position and the loaded stock list. Remote config is collected from construction onward.
 */
package cl.belbetor.ecommerce.ui.checkstock.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate
import cl.belbetor.ecommerce.ui.checkstock.mapper.CheckStockMapper
import cl.belbetor.ecommerce.ui.checkstock.model.CheckStockParams
import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation
import cl.belbetor.ecommerce.ui.checkstock.model.StoreRangeParams
import cl.belbetor.ecommerce.ui.checkstock.model.toggleFavorite
import cl.belbetor.ecommerce.ui.checkstock.state.StateFilterUiState
import cl.belbetor.ecommerce.ui.checkstock.state.StateStoreRangeUiState
import cl.belbetor.ecommerce.ui.turns.model.StoreInfoUI
import cl.belbetor.ecommerce.util.orEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

/**
 * The four delegate interfaces are implemented by forwarding to the injected instances, so their
 * members act on the delegates' own state.
 */
@HiltViewModel
class CheckStockViewModel @Inject constructor(
    private val storeRangeUseCase: StoreRangeUseCase,
    private val mapper: CheckStockMapper,
    //Remote config
    private val listenerConfigUseCase: ListenerConfigUseCase,
    //Delegate
    private val addressViewModelDelegate: AddressViewModelDelegate,
    private val mapViewModelDelegate: MapViewModelDelegate,
    private val customerInfoDelegate: CustomerInfoDelegate,
    private val favoriteStoreViewModelDelegate: FavoriteStoreViewModelDelegate
) : ViewModel(),
    AddressViewModelDelegate by addressViewModelDelegate,
    MapViewModelDelegate by mapViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    FavoriteStoreViewModelDelegate by favoriteStoreViewModelDelegate {

    //region BACKING FIELDS
    private val _listStockUiState = MutableStateFlow(StateStoreRangeUiState())
    /**
     * Stays null until setupParams runs; loadCarouselImages builds nothing while it is null or has
     * no position.
     */
    private val _paramsProduct: MutableStateFlow<CheckStockParams?> = MutableStateFlow(null)
    /**
     * Kept apart from the stock list state; only loadCarouselImages and a successful favorite
     * change write it.
     */
    private val _carouselUiState = MutableStateFlow(StateFilterUiState())

    /**
     * Holds null until the config listener emits its first value.
     */
    private val _remoteConfig: MutableStateFlow<RemoteConfig?> = MutableStateFlow(null)

    //endregion

    //region UI STATES
    val listStockUiState get() = _listStockUiState.asStateFlow()
    /**
     * Each access wraps the same backing flow in a read-only view, so collectors see every update.
     */
    val carouselUiState get() = _carouselUiState.asStateFlow()
    val paramsProduct get() = _paramsProduct.asStateFlow()

    val remoteConfig get() = _remoteConfig.asStateFlow()
    //endregion

    //region CLASS METHODS
    init {
        // Collection starts at construction, so the config is filled without any call from the
        // screen.
        onRefreshRemoteConfig()
    }

    /**
     * Marks the carousel as loading, then builds it in a coroutine from the stock list ordered by
     * distance from the stored position.
     */
    private fun loadCarouselImages(storeId: String) {
        _carouselUiState.update {
            it.copy(isLoading = true, loadComplete = false)
        }
        launch {
            // The list and params are read only after this 150 ms pause, so values set during it
            // are used.
            delay(150)
            // Without a position the coroutine ends here, and the loading state set above is left
            // as is.
            val actualLatLong = paramsProduct.value?.actualLatLong ?: return@launch

            val orderDistanceTo = mapper.orderDistanceTo(
                currentPosition = actualLatLong,
                storesDistance = listStockUiState.value.stockProducts
            ).toMutableList()

            // The id is matched against stores in the current stock list; it leaves the sorted list,
            // so it is not listed twice, and a store no longer listed builds nothing.
            val currentStore: StorePresentation = orderDistanceTo.find { store ->
                store.id == storeId
            } ?: return@launch
            orderDistanceTo.remove(currentStore)

            // The carousel takes at most the 8 nearest other stores plus the selected one, so 12
            // stores in range give 9 entries.
            val carouselStores = if (orderDistanceTo.size > 8) {
                // Copying the first eight entries detaches them from orderDistanceTo, because
                // adding to a subList view would also change the list behind it.
                orderDistanceTo.subList(0, 8).toMutableList()
            } else {
                // With eight or fewer stores, the sorted list is used directly; it is already a
                // mutable copy.
                orderDistanceTo
            }

            // The selected store always goes first, so five other stores give six entries with it
            // at index 0.
            carouselStores.add(0, currentStore)
            // toList hands the state a snapshot that later changes to carouselStores cannot reach.
            _carouselUiState.update { state ->
                state.copy(
                    isLoading = false,
                    loadComplete = true,
                    stores = carouselStores.toList()
                )
            }
        }
    }

    /**
     * The params are stored before fetching, so later carousel builds use the same position as the
     * fetch.
     */
    fun setupParams(params: CheckStockParams) {

        _paramsProduct.value = params

        executeGetStockProduct(params)
    }

    /**
     * Gives null when no current store is selected.
     */
    fun onConvertParams(): StoreInfoUI? {
        return currentStoreUiState.value.currentStore?.let { currentStore ->
            mapper.toStoreInfo(currentStore)
        }
    }

    /**
     * The carousel rebuild is passed as a callback; onMarkerClicked decides when it runs.
     */
    fun onMarkerClickedViewModel(store: StorePresentation) {
        onMarkerClicked(store) {
            loadCarouselImages(storeId = store.id)
        }
    }

    /**
     * The stores are kept only after filterJustStoresWithStock. A failed result yields an empty
     * list, isError set, and the error's message, or empty text when there is none.
     */
    fun executeGetStockProduct(params: CheckStockParams) {
        val paramsStoreRange = StoreRangeParams(
            latitude = params.actualLatLong?.latitude.orEmpty(),
            longitude = params.actualLatLong?.longitude.orEmpty(),
            productId = params.productId,
            productCount = 4,
        )

        _listStockUiState.update {
            it.copy(isLoading = true)
        }
        launch {
            val result = storeRangeUseCase(paramsStoreRange)
            _listStockUiState.update { state ->
                state.copy(
                    isLoading = false,
                    stockProducts = mapper.filterJustStoresWithStock(
                        storesWithProductStock = result.dataOrNull().orEmpty()
                    ),
                    isSuccess = result.isSuccess(),
                    isError = result.isError(),
                    errorMessage = result.errorOrNull()?.message.orEmpty()
                )
            }
        }
    }

    /**
     * The change is applied locally only after setFavoriteStore succeeds, with the new flag
     * matched by id in both lists.
     */
    fun onFavoriteStoreClick(id: String, favorite: Boolean) {

        _listStockUiState.update { state ->
            state.copy(isLoading = true)
        }

        launch {
            val result = setFavoriteStore(id, favorite)
            if (result.isSuccess()) {
                _listStockUiState.update { state ->
                    val updateStore = toggleFavorite(
                        currentList = state.stockProducts,
                        idFavorite = id,
                        newIdFavoriteState = favorite
                    )
                    state.copy(isLoading = false, stockProducts = updateStore)
                }
                // The carousel gets the same toggle so both views agree; its loading flags are
                // left untouched.
                _carouselUiState.update { state ->
                    val updateStore = toggleFavorite(
                        currentList = state.stores,
                        idFavorite = id,
                        newIdFavoriteState = favorite
                    )
                    state.copy(stores = updateStore)
                }
            } else if (result.isError()) {
                // On error, only the loading flag is cleared and both lists keep their old
                // favorite values.
                _listStockUiState.update { state ->
                    state.copy(isLoading = false)
                }
            }

        }
    }

    /**
     * collectLatest writes each emitted config into the state flow for as long as the launch scope
     * lives.
     */
    private fun onRefreshRemoteConfig() {
        launch {
            listenerConfigUseCase(Unit)
                .collectLatest { response ->
                    _remoteConfig.value = response
                }
        }
    }
    //endregion
}
