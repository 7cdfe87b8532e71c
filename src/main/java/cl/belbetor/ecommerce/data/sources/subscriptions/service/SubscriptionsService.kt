package cl.belbetor.ecommerce.data.sources.subscriptions.service

import cl.belbetor.ecommerce.data.sources.subscriptions.entities.SubscriptionResponse
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/** The backend's subscriptions requests; each is added with the job that calls it. */
interface SubscriptionsService {
    /** The session customer's periodic subscriptions with their orders. */
    @GET("/subscription-service/subscriptions")
    suspend fun getSubscriptions(): List<SubscriptionResponse>

    @DELETE("/subscription-service/subscriptions/{id}")
    suspend fun deleteSubscription(@Path("id") id: String)

    /** The ticket (a PDF) of one order of a subscription. */
    @Streaming
    @GET("/subscription-service/subscriptions/orders/{orderId}/ticket")
    suspend fun downloadTicket(@Path("orderId") orderId: String): ResponseBody
}
