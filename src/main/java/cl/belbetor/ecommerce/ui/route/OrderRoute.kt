package cl.belbetor.ecommerce.ui.route

/** The customer's orders and periodic subscriptions, opened from the account entries and the home's order card. */
sealed class OrderRoute(val path: String) {
    object MyOrders : OrderRoute("my_orders")
    object Detail : OrderRoute("order_detail/{$ORDER_CODE}") {
        const val BASE = "order_detail"
    }
    object Subscriptions : OrderRoute("subscriptions")

    companion object {
        /** The order number argument of the detail. */
        const val ORDER_CODE = "orderCode"
    }
}
