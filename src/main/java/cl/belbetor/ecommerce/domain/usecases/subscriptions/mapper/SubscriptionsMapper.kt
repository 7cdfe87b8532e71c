/*
 * Converts subscription responses into presentation models and gives every missing scalar field a
 * fallback value.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions.mapper

import cl.belbetor.ecommerce.data.sources.subscriptions.entities.SubscriptionResponse
import cl.belbetor.ecommerce.domain.usecases.order.entities.StatusOrderEnum
import cl.belbetor.ecommerce.extensions.toDate
import cl.belbetor.ecommerce.ui.orders.entities.toPresentation
import cl.belbetor.ecommerce.ui.subscriptions.model.OrdersSubscriptionPresentation
import cl.belbetor.ecommerce.ui.subscriptions.model.SubscriptionsPresentation
import java.util.Date
import javax.inject.Inject

/** The subscriptions as the screen shows them; an order's delivery date comes as "2026-12-17". */
class SubscriptionsMapper @Inject constructor() {
    /**
     * Fallbacks: a null id, name, frequency or status becomes "", quantity becomes 0, price
     * becomes "0" and orders becomes an empty list. A delivery date such as "2026-12-17" parses
     * with yyyy-MM-dd. A null or unparseable date (toDate returns null) becomes Date(), the
     * current moment.
     */
    fun toPresentation(response: SubscriptionResponse) = SubscriptionsPresentation(
        id = response.id.orEmpty(),
        productName = response.productName.orEmpty(),
        frequency = response.frequency.orEmpty(),
        quantity = response.quantity ?: 0,
        price = response.price ?: "0",
        orders = response.orders.orEmpty().map { order ->
            OrdersSubscriptionPresentation(
                status = order.status.orEmpty(),
                statusOMS = StatusOrderEnum.from(order.statusOMS).toPresentation(),
                deliveryDate = order.deliveryDate?.toDate("yyyy-MM-dd") ?: Date(),
                id = order.id.orEmpty(),
            )
        },
    )
}
