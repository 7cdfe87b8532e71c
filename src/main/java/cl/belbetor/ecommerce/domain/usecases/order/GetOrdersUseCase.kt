/*
 * Fetches a page of the customer's orders from OrderDataSource, using the paging parameters given.
 * TotalOrderMapper then converts every order with OrderMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.domain.usecases.order.entities.OrdersParams
import cl.belbetor.ecommerce.domain.usecases.order.mapper.TotalOrderMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** One page of the customer's orders, newest first. */
class GetOrdersUseCase @Inject constructor(
    private val repository: OrderDataSource,
    private val totalOrderMapper: TotalOrderMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<OrdersParams, List<Order>>(dispatcher) {
    /**
     * OrdersParams goes to the data source unchanged. The response is turned into a list of Order
     * inside its Result, and a response with no orders list gives an empty list.
     */
    override suspend fun execute(parameters: OrdersParams): Result<List<Order>> =
        repository.getOrders(parameters).map(totalOrderMapper::toOrders)
}
