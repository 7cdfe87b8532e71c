package cl.belbetor.ecommerce.domain.usecases.order.entities

/** An order's status as the backend names it; UNKNOWN for any other name. */
enum class StatusOrderEnum {
    IN_PREPARATION, READY_FOR_PICKUP, DISPATCHED, DELIVERED, CANCELLED, UNKNOWN;

    companion object {
        fun from(name: String?): StatusOrderEnum = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
