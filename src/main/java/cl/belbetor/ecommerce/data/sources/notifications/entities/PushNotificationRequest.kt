package cl.belbetor.ecommerce.data.sources.notifications.entities

/** The device to reach, and the customer whose notifications it gets (null to stop them), or its push token. */
data class PushNotificationRequest(
    val deviceId: String,
    val documentNumber: String? = null,
    val token: String? = null,
)

/** A notification of the customer's inbox; [read] once opened. */
data class NotificationResponse(val id: String?, val title: String?, val body: String?, val url: String?, val read: Boolean?)
