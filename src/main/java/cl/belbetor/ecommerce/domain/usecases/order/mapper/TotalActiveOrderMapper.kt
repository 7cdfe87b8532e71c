/*
 * Builds the home screen's active-order state from the orders response. Each order's raw status
 * string selects a card (icon, title and subtitle resources) from a fixed table, and an order with
 * any other status is dropped.
 */
package cl.belbetor.ecommerce.domain.usecases.order.mapper

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.orders.entities.TotalOrderResponse
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderPresentation
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.entities.StatusActiveOrderPresentation
import javax.inject.Inject

/** The orders in progress as the home cards show them, by status; an unknown status is left out. */
class TotalActiveOrderMapper @Inject constructor() {
    /**
     * A null orders list gives an empty state. Only the three table keys survive, so DELIVERED,
     * CANCELLED, unknown or null statuses are skipped. For example, orders DISPATCHED and
     * DELIVERED yield a single card.
     */
    fun toPresentation(response: TotalOrderResponse) = ActiveOrderUiState(
        response.orders.orEmpty().mapNotNull { order ->
            val status = statuses[order.status] ?: return@mapNotNull null
            // A missing order number becomes an empty string rather than dropping the card.
            ActiveOrderPresentation(order.orderNo.orEmpty(), status)
        }
    )

    /**
     * Keys must match the backend's status strings exactly, case included, and all three share one
     * subtitle. The map is declared after toPresentation but is initialised at construction,
     * before any call.
     */
    private val statuses = mapOf(
        "IN_PREPARATION" to StatusActiveOrderPresentation(R.drawable.ic_order_preparation, R.string.order_in_preparation, R.string.order_subtitle),
        "READY_FOR_PICKUP" to StatusActiveOrderPresentation(R.drawable.ic_farm_place, R.string.order_ready_for_pickup, R.string.order_subtitle),
        "DISPATCHED" to StatusActiveOrderPresentation(R.drawable.ic_delivery_car, R.string.order_dispatched, R.string.order_subtitle),
    )
}
