package cl.belbetor.ecommerce.data.sources.setting.entities

/** A promotion; [endDate] (ISO-8601) is when it ends. */
data class PromotionResponse(
    val id: String?,
    val name: String?,
    val description: String?,
    val discount: String?,
    val targetId: String?,
    val endDate: String?,
    val promotionId: String?,
    val promotionName: String?,
    val creativeName: String?,
)
