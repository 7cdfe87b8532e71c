/*
 * Contract for this device's push registration and the notification inbox. Every operation
 * suspends and reports its outcome through Result.
 */
package cl.belbetor.ecommerce.data.sources.notifications

import cl.belbetor.ecommerce.domain.usecases.notifications.entities.Notification
import cl.belbetor.ecommerce.data.Result

interface NotificationDataSource {
    suspend fun enablePushNotifications(documentNumber: String): Result<Unit>

    suspend fun disablePushNotifications(): Result<Unit>

    suspend fun setupToken(token: String): Result<Unit>

    suspend fun getNotifications(): Result<List<Notification>>

    suspend fun markAsRead(notificationId: String): Result<Unit>
}
