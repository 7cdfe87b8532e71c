package cl.belbetor.ecommerce.ui.account.entity

import java.util.Date

/** A time-limited promotion shown above the home feed until [endDate]. */
data class FlashSalePresentation(
    val name: String,
    val description: String,
    val discount: String,
    val target: String,
    val endDate: Date?,
    val promotionId: String?,
    val promotionName: String?,
    val creativeName: String?,
)
