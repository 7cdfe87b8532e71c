package cl.belbetor.ecommerce.ui.cart.entity

/** One unit of an enrolled product in the savings sheet: its number, what is paid and the discount. */
data class ProductSavingsNeedsPresentation(
    val quantity: Int,
    val price: Float,
    val discount: Float,
)
