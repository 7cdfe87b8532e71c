package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

/** The customer's savings in the program, one entry per necessity. */
data class HealthNeedsTotalSavingsResponse(val benefitsDetail: List<HealthNeedsSavingsResponse>?)

data class HealthNeedsSavingsResponse(
    val necessityId: Int?,
    val necessityName: String?,
    val necessityDescription: String?,
    val totalDiscount: Int?
)
