/*
 * Fetches the last pickup order for a store id and returns the data source's Result unchanged; the
 * injected dispatcher and mapper go only to the base use case.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.domain.base.SuspendMapperUseCase
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.domain.usecases.order.mapper.OrderMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderByStoreIdUseCase @Inject constructor(
    private val repository: OrderDataSource,
    orderMapper: OrderMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher
): SuspendMapperUseCase<String, Order?>(dispatcher, orderMapper) {
    override suspend fun execute(parameters: String):cl.belbetor.ecommerce.data.Result<Order?> {
        // The string is passed on as the store id with no check, and a null Order inside the
        // Result passes through.
        return repository.getLastPickupOrderbyStoreId(parameters)
    }
}
