/*
 * Token changes and incoming pushes take two paths. A new token is passed to a coroutine on the IO
 * dispatcher, so onNewToken returns before the backend call finishes. A message is handled
 * synchronously: the channel is ensured, a tap intent to MainActivity is built, and the
 * notification is posted. The message's hash code is used as the notification id and the
 * PendingIntent request code.
 */
package cl.belbetor.ecommerce.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.notifications.SetupTokenNotificationUseCase
import cl.belbetor.ecommerce.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Push messages: a new token is registered with the backend, and a message is posted as a system
 * notification that opens the app on the message's link (its data "url").
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject
    lateinit var setupTokenNotificationUseCase: SetupTokenNotificationUseCase

    /**
     * The SupervisorJob keeps one failed token registration from cancelling the scope, so later
     * tokens can still be sent.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        scope.launch { setupTokenNotificationUseCase(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every message. Creating a channel whose id already exists keeps the existing
        // channel, so repeated calls do not add channels.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.lbl_notifications), NotificationManager.IMPORTANCE_DEFAULT))
        // With no "url" entry in the data the intent carries no data URI. NEW_TASK together with
        // CLEAR_TASK starts the activity in a fresh task and clears what was there.
        val intent = Intent(this, MainActivity::class.java)
            .setData(message.data[KEY_URL]?.let(Uri::parse))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Title and body come from the notification payload first. They fall back to the data keys
        // when the message has no notification part or those fields are null.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(message.notification?.title ?: message.data[KEY_TITLE])
            .setContentText(message.notification?.body ?: message.data[KEY_BODY])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, message.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE))
            .build()
        // The same hash code serves as the PendingIntent request code, so messages with different
        // hash codes get separate notifications and separate tap intents.
        manager.notify(message.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "notifications"
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
    }
}
