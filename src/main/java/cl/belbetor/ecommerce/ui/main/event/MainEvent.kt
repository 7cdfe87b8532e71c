package cl.belbetor.ecommerce.ui.main.event

import cl.belbetor.ecommerce.base.BaseEvent

/** Where a banner or card of the home feed leads. */
sealed class MainEvent : BaseEvent() {
    data class NavigateToProduct(val productId: String) : MainEvent()
    data class NavigateToCategory(val categoryId: String, val name: String) : MainEvent()
    /** A target the app does not have (yet). */
    object ShowAvailableSoon : MainEvent()
}
