/*
 * Runs a paged product search and publishes the growing result list in a state flow. search
 * records the terms, resets the state and loads from offset zero; nextPage loads from the current
 * result size, but only while no load is running and the last page is not reached. Each page is
 * appended, and the terms field works as a guard so that a page arriving after a newer search
 * began is thrown away.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.product.mapper.ProductRecommendationsMapper
import cl.belbetor.ecommerce.domain.usecases.search.SearchProductsUseCase
import cl.belbetor.ecommerce.domain.usecases.search.entities.SearchParams
import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.ItemEventParams
import cl.belbetor.ecommerce.ui.base.entities.SearchTerms
import cl.belbetor.ecommerce.ui.base.state.SearchUiState
import cl.belbetor.ecommerce.ui.category.util.CategoryConstants.SEARCH_LIMIT
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A product search (text and refinements) read page by page. */
interface SearchFilterDelegate {
    val searchUiState: StateFlow<SearchUiState>

    /** Whether [refine] differs from the first refinement of the last search. */
    fun isSearchRefineChanged(refine: String): Boolean

    /** Starts a new search from its first page. */
    fun search(searchTerms: SearchTerms, eventParams: EventParams)

    /** Adds the next page of the current search, if any. */
    fun nextPage(eventParams: EventParams)
}

class SearchFilterDelegateImpl @Inject constructor(
    private val searchProductsUseCase: SearchProductsUseCase,
    private val mapper: ProductRecommendationsMapper,
    private val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher,
) : SearchFilterDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {

    private val _searchUiState = MutableStateFlow(SearchUiState())
    override val searchUiState: StateFlow<SearchUiState> get() = _searchUiState.asStateFlow()

    /**
     * Terms of the latest search; while null, nextPage does nothing.
     */
    private var terms: SearchTerms? = null

    /**
     * Only the first refinement counts, compared in the form "cgid=<value>". Before any search the
     * answer is true.
     */
    override fun isSearchRefineChanged(refine: String): Boolean = terms?.refine?.firstOrNull() != "cgid=$refine"

    override fun search(searchTerms: SearchTerms, eventParams: EventParams) {
        terms = searchTerms
        // The reset must come before loadPage, which takes its offset from the current result
        // size, so the first page starts at 0.
        _searchUiState.value = SearchUiState()
        searchTerms.query?.let { analyticsViewModelDelegate.sendEventSearch(it) }
        loadPage(searchTerms, eventParams)
    }

    override fun nextPage(eventParams: EventParams) {
        val state = _searchUiState.value
        val current = terms ?: return
        // The isLoading check keeps two requests from asking for the same offset.
        if (!state.isLoading && !state.isLastPage) loadPage(current, eventParams)
    }

    private fun loadPage(searchTerms: SearchTerms, eventParams: EventParams) {
        // The offset is the number of results already held: after two pages of SEARCH_LIMIT items,
        // the third starts at 2 × SEARCH_LIMIT.
        val start = _searchUiState.value.result.size
        _searchUiState.update { it.copy(isLoading = true, isError = false) }
        launch {
            val page = searchProductsUseCase(SearchParams(searchTerms, start, SEARCH_LIMIT)).dataOrNull()
            // a page of an earlier search is dropped
            if (terms != searchTerms) return@launch
            val products = page?.products.orEmpty().map(mapper::toPresentation)
            _searchUiState.update {
                // A failed page appends nothing, sets isError and keeps the earlier total.
                // isLoading is cleared either way.
                it.copy(isLoading = false, isError = page == null, result = it.result + products, total = page?.total ?: it.total)
            }
            // Positions count from the whole list: with start 20, the page's second product gets
            // index 21. A failed page sends an empty item list.
            analyticsViewModelDelegate.sendEventViewItemList(
                eventParams.copy(items = products.mapIndexed { index, product ->
                    ItemEventParams(
                        itemID = product.id, itemName = product.name, itemBrand = product.brand,
                        itemCategory = product.category, index = start + index, price = product.prices?.currentPrice()
                    )
                })
            )
        }
    }
}
