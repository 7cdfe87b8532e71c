package cl.belbetor.ecommerce.domain.base.entities

/** HTTP statuses the app tells apart. */
enum class ServerStatus(val value: Int) {
    BAD_REQUEST(400),
}
