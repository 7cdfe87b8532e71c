package cl.belbetor.ecommerce.ui.subscriptions.model

import cl.belbetor.ecommerce.ui.orders.entities.StatusOrderPresentation
import java.util.Date

/** A periodic subscription; [price] is the amount of each order, as digits. */
data class SubscriptionsPresentation(
    val id: String,
    val productName: String,
    val frequency: String,
    val quantity: Int,
    val price: String,
    val orders: List<OrdersSubscriptionPresentation>,
)

data class OrdersSubscriptionPresentation(
    val status: String,
    val statusOMS: StatusOrderPresentation,
    val deliveryDate: Date,
    val id: String,
)
