/*
 * Retrofit endpoints for turning push notifications on and off, registering the push token,
 * listing notifications and marking one notification read.
 */
package cl.belbetor.ecommerce.data.sources.notifications.service

import cl.belbetor.ecommerce.data.sources.notifications.entities.NotificationResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import cl.belbetor.ecommerce.data.sources.notifications.entities.PushNotificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationService {
    /**
     * The three push calls share PushNotificationRequest and return Response, so a failing HTTP
     * status comes back as a value instead of a thrown exception.
     */
    @POST("/notification-service/push/enable")
    suspend fun enablePushNotifications(@Body request: PushNotificationRequest): Response<Unit>

    @POST("/notification-service/push/disable")
    suspend fun disablePushNotifications(@Body request: PushNotificationRequest): Response<Unit>

    @POST("/notification-service/push/token")
    suspend fun setupToken(@Body request: PushNotificationRequest): Response<Unit>

    /**
     * Returns the body directly, so Retrofit throws when the status is not a success.
     */
    @GET("/notification-service/notifications")
    suspend fun getNotifications(): List<NotificationResponse>

    @PUT("/notification-service/notifications/{id}/read")
    suspend fun markAsRead(@Path("id") id: String): Response<Unit>
}
