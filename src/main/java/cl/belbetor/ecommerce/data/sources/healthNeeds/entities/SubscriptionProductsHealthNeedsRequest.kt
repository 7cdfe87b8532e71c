package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

/** The products to enrol in their health-needs programs. */
data class SubscriptionProductsHealthNeedsRequest(val products: List<SubscriptionProductHealthNeedsRequest>)

data class SubscriptionProductHealthNeedsRequest(val productId: String)

/** The enrolment's outcome, one entry per product sent. */
data class SubscriptionProductsHealthNeedsResponse(
    val code: String?,
    val message: String?,
    val products: List<SubscriptionProductHealthNeedsResponse>?
)

data class SubscriptionProductHealthNeedsResponse(
    val sku: String?,
    val inscribed: Boolean?,
    val responseCode: Int?,
    val responseMessage: String?
)
