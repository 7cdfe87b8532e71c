package cl.belbetor.ecommerce.data.sources.orders.service

import cl.belbetor.ecommerce.data.sources.orders.entities.TotalOrderResponse
import retrofit2.http.GET

/** The backend's orders requests; each is added with the job that calls it. */
interface OrderService {
    /** The session customer's orders in progress (not delivered nor cancelled). */
    @GET("/order-service/orders/active")
    suspend fun getActiveOrders(): TotalOrderResponse
}
