package cl.belbetor.ecommerce.ui.route.actions

/** Where the orders screens lead: home (clearing the way back) and an order's detail by its number. */
class OrderAction(
    val navigateToHomeAndCleanBackStack: () -> Unit,
    val navigateToDetail: (String) -> Unit,
)
