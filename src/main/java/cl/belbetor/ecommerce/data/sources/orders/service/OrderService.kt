package cl.belbetor.ecommerce.data.sources.orders.service

import cl.belbetor.ecommerce.data.sources.orders.entities.OrderResponse
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionDataX
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionsRequest
import cl.belbetor.ecommerce.data.sources.orders.entities.TotalOrderResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/** The backend's orders requests; each is added with the job that calls it. */
interface OrderService {
    /** The session customer's orders in progress (not delivered nor cancelled). */
    @GET("/order-service/orders/active")
    suspend fun getActiveOrders(): TotalOrderResponse

    /** One page of the session customer's orders, newest first. */
    @GET("/order-service/orders")
    suspend fun getOrders(@Query("size") size: Int, @Query("page") page: Int, @Query("status") status: String?): TotalOrderResponse

    @GET("/order-service/orders/{orderNo}")
    suspend fun getOrderById(@Path("orderNo") orderNo: String): OrderResponse

    @Streaming
    @GET("/order-service/orders/{orderNo}/invoice")
    suspend fun downloadInvoice(@Path("orderNo") orderNo: String): ResponseBody

    @GET("/order-service/orders/{orderNo}/prescriptions")
    suspend fun getPrescriptions(@Path("orderNo") orderNo: String): List<PrescriptionDataX>

    @POST("/order-service/orders/{orderNo}/prescriptions")
    suspend fun savePrescriptions(@Path("orderNo") orderNo: String, @Body request: PrescriptionsRequest)
}
