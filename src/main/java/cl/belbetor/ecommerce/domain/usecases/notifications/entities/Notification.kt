package cl.belbetor.ecommerce.domain.usecases.notifications.entities

/** A notification of the inbox; [status] is whether it was read. */
data class Notification(val id: String, val title: String, val body: String, val url: String?, val status: Boolean)
