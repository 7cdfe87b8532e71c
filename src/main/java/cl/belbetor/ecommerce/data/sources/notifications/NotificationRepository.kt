/*
 * Sends push registration calls carrying one device id kept in SharedPreferences, and maps the
 * inbox into domain Notifications. The three registration calls and markAsRead all reduce the
 * server's answer to Unit. In the inbox, missing strings become empty, url stays nullable, and a
 * missing read flag counts as unread.
 */
package cl.belbetor.ecommerce.data.sources.notifications

import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.domain.usecases.notifications.entities.Notification
import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.notifications.entities.PushNotificationRequest
import cl.belbetor.ecommerce.data.sources.notifications.service.NotificationService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import java.util.UUID
import javax.inject.Inject

/** Push registration of this device, which keeps one id for it (made on first use). */
class NotificationRepository @Inject constructor(
    private val service: NotificationService,
    private val preferences: SharedPreferences
) : BaseRemoteDataSource(), NotificationDataSource {
    /**
     * Enabling, disabling and the token update all send the same deviceId(), so they refer to one
     * stored device.
     */
    override suspend fun enablePushNotifications(documentNumber: String): Result<Unit> =
        getResult { service.enablePushNotifications(PushNotificationRequest(deviceId(), documentNumber)).body() ?: Unit }

    override suspend fun disablePushNotifications(): Result<Unit> =
        getResult { service.disablePushNotifications(PushNotificationRequest(deviceId())).body() ?: Unit }

    /**
     * The token is passed by name because the second positional parameter is the document number,
     * as enablePushNotifications uses it.
     */
    override suspend fun setupToken(token: String): Result<Unit> =
        getResult { service.setupToken(PushNotificationRequest(deviceId(), token = token)).body() ?: Unit }

    /** The customer's inbox in the server's order (unread first). */
    override suspend fun getNotifications(): Result<List<Notification>> =
        getResult { service.getNotifications() }.map { list ->
            list.map { Notification(it.id.orEmpty(), it.title.orEmpty(), it.body.orEmpty(), it.url, it.read == true) }
        }

    override suspend fun markAsRead(notificationId: String): Result<Unit> =
        getResult { service.markAsRead(notificationId).body() ?: Unit }

    /**
     * The first call creates a random UUID and stores it, and later calls read it back. The id
     * stays fixed until these preferences are cleared. apply() writes to disk in the background,
     * but the next getString already sees the new value in memory.
     */
    private fun deviceId(): String = preferences.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    private companion object {
        const val KEY_DEVICE_ID = "push_device_id"
    }
}
