/*
 * Keeps an ordered list of up to LIMIT product ids and re-runs the query each time that list
 * changes. loadQuery takes a copy of the ids, turns loading on, and in a coroutine first waits for
 * the sector delegate's zones, then reads product summaries and the selected district's stock, and
 * publishes both. Zone state comes from the delegated interfaces, and the project's launch
 * extension runs the coroutine. The screen reads products, stores and isLoading, and it reads
 * LIMIT directly.
 */
package cl.belbetor.ecommerce.ui.querystock.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.product.GetProductsSummaryUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import cl.belbetor.ecommerce.domain.usecases.storerange.GetProductStockByCommuneUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StockByCommuneParams
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/** The stock query of several products (up to [LIMIT]) in the stores of the chosen district. */
@HiltViewModel
class ConsultStockMapViewModel @Inject constructor(
    private val storeRangeUseCase: StoreRangeUseCase,
    private val getProductStockByCommuneUseCase: GetProductStockByCommuneUseCase,
    private val getProductsSummaryUseCase: GetProductsSummaryUseCase,
    sectorDelegate: SectorDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    addressViewModelDelegate: AddressViewModelDelegate,
    favoriteStoreViewModelDelegate: FavoriteStoreViewModelDelegate,
) : ViewModel(),
    SectorDelegate by sectorDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    AddressViewModelDelegate by addressViewModelDelegate,
    FavoriteStoreViewModelDelegate by favoriteStoreViewModelDelegate {

    private val _products = MutableStateFlow<List<ProductSummary>>(emptyList())
    val products: StateFlow<List<ProductSummary>> get() = _products.asStateFlow()

    private val _stores = MutableStateFlow<List<StoreStock>>(emptyList())
    val stores: StateFlow<List<StoreStock>> get() = _stores.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading.asStateFlow()

    /**
     * The source of truth for the query; _products only mirrors what the summaries call returns
     * for these ids.
     */
    private val productIds = mutableListOf<String>()

    init {
        // Called once at construction, before any product can be added.
        onLoadZones()
    }

    fun canAddProduct(): Boolean = productIds.size < LIMIT

    /**
     * Duplicates and additions past LIMIT return without reloading; for example, with [a, b, c],
     * adding d does nothing.
     */
    fun onAddProduct(id: String) {
        if (id in productIds || !canAddProduct()) return
        productIds += id
        loadQuery()
    }

    /**
     * Removing an id that is not present leaves the list as it was but still reloads.
     */
    fun onDeleteProduct(id: String) {
        productIds -= id
        loadQuery()
    }

    /** The products' summaries and their stock in the district's stores. */
    private fun loadQuery() {
        // The ids are copied synchronously, so an add or delete made while the coroutine runs does
        // not change this request.
        val ids = productIds.toList()
        _isLoading.value = true
        launch {
            // Suspends until zonesUiState holds a non-empty zone list; until then the query waits
            // and loading stays on.
            zonesUiState.first { it.zones.isNotEmpty() }
            // Products are replaced only when the summaries call succeeds, so a failed call keeps
            // the previous list.
            val summaries = getProductsSummaryUseCase(ProductsSummaryParams(ids, null))
            if (summaries.isSuccess()) _products.value = summaries.dataOrNull().orEmpty()
            // The district is read after the zone wait. Stores are empty when there are no ids or
            // no district, and a failed stock call also yields an empty list through orEmpty.
            val commune = zoneSelectedUiState.value.district?.name
            _stores.value = if (ids.isEmpty() || commune == null) emptyList()
            else getProductStockByCommuneUseCase(StockByCommuneParams(commune, ids)).dataOrNull().orEmpty()
            _isLoading.value = false
        }
    }

    companion object {
        /**
         * Public so the screen can disable its search entry at the same limit.
         */
        const val LIMIT = 3
    }
}
