package cl.belbetor.ecommerce.data.sources.notifications

import cl.belbetor.ecommerce.data.Result

interface NotificationDataSource {
    suspend fun enablePushNotifications(documentNumber: String): Result<Unit>

    suspend fun disablePushNotifications(): Result<Unit>
}
