package cl.belbetor.ecommerce.ui.base.entities

/** A basket change for one product. */
data class CartParams(val productItemId: String)
