package cl.belbetor.ecommerce.data.sources.notifications.entities

/** The device to reach, and the customer whose notifications it gets (null to stop them). */
data class PushNotificationRequest(
    val deviceId: String,
    val documentNumber: String? = null
)
