/*
 * Loads a single order by its number from OrderDataSource and converts the backend response into
 * the domain Order with OrderMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.domain.usecases.order.mapper.OrderMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** One order, by its number, with its products. */
class GetOrderByIdUseCase @Inject constructor(
    private val repository: OrderDataSource,
    private val orderMapper: OrderMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Order>(dispatcher) {
    /**
     * The order number is forwarded unchanged. The response is mapped by toOrder inside the
     * Result, which fills in defaults for missing fields.
     */
    override suspend fun execute(parameters: String): Result<Order> =
        repository.getOrderById(parameters).map(orderMapper::toOrder)
}
