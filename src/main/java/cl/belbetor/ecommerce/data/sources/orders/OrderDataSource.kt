package cl.belbetor.ecommerce.data.sources.orders

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.orders.entities.TotalOrderResponse
import cl.belbetor.ecommerce.data.sources.orders.service.OrderService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

/** The customer's orders. */
interface OrderDataSource {
    suspend fun getActiveOrders(): Result<TotalOrderResponse>
}

class OrderRepository @Inject constructor(private val service: OrderService) : BaseRemoteDataSource(), OrderDataSource {
    override suspend fun getActiveOrders(): Result<TotalOrderResponse> = getResult { service.getActiveOrders() }
}
