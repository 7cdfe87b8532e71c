/*
 * Builds a Paging flow over the customer's orders: each page asks getOrdersUseCase for a
 * fixed-size page by index. cachedIn keeps loaded pages in viewModelScope, so collectors share
 * them for as long as the view model lives. The delegates supply customer info and analytics
 * through this class's interfaces.
 */
package cl.belbetor.ecommerce.ui.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.order.GetOrdersUseCase
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.domain.usecases.order.entities.OrdersParams
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The customer's orders, newest first, a page at a time as the list scrolls. */
@HiltViewModel
class MyOrderViewModel @Inject constructor(
    private val getOrdersUseCase: GetOrdersUseCase,
    customerInfoDelegate: CustomerInfoDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : ViewModel(),
    CustomerInfoDelegate by customerInfoDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * The default initialLoadSize is three times pageSize. Setting it to PAGE_SIZE makes the first
     * load the same size as the one the source always requests.
     */
    val ordersList = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { OrdersPagingSource() }
        .flow.cachedIn(viewModelScope)

    /** Pages are numbered from 0; a short page is the last one. */
    private inner class OrdersPagingSource : PagingSource<Int, Order>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
            // A null key, on the first load, starts at page 0.
            val page = params.key ?: 0
            // Full pages are assumed to have more after them. For example, 10 results give next
            // page 1, while 7 end the list. A total that is an exact multiple of 10 costs one more
            // empty request before the list ends.
            return when (val result = getOrdersUseCase(OrdersParams(size = PAGE_SIZE, page = page))) {
                is Result.Success -> LoadResult.Page(
                    data = result.data,
                    prevKey = null,
                    nextKey = if (result.data.size < PAGE_SIZE) null else page + 1,
                )
                is Result.Error -> LoadResult.Error(result.exception)
            }
        }

        // Every refresh starts again from page 0.
        override fun getRefreshKey(state: PagingState<Int, Order>): Int? = null
    }

    private companion object {
        /**
         * Used both as the requested page size and as the threshold for a page being the last one.
         */
        const val PAGE_SIZE = 10
    }
}
