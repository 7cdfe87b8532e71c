package cl.belbetor.ecommerce.ui.discount.entities

/** A promotion of the server as the discounts tab shows it: its card kind and, for a coupon, its code. */
data class DiscountPresentation(
    val name: String,
    val description: String,
    val discount: String,
    val type: DiscountType,
    val code: String?,
)

/** Which card shows a discount: free delivery, a percent off, or another promotion. */
enum class DiscountType { DELIVERY, PERCENT, PROMOTION }

/** An entry of the discounts menu (Contentful). */
data class DiscountMenu(val name: String, val description: String, val image: String, val target: String)
