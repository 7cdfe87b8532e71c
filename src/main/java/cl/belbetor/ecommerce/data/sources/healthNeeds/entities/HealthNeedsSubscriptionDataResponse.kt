/*
 * Top-level Gson reply: a code, a message and a list of needs.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

import com.google.gson.annotations.SerializedName

/**
 * benefitsDetail is read from key necesidades and stays null when that key is absent.
 */
data class HealthNeedsSubscriptionDataResponse(
    @SerializedName("codigo")
    val code: String?,

    @SerializedName("mensaje")
    val message: String?,

    @SerializedName("necesidades")
    val benefitsDetail: List<HealthNeedsSubscriptionProductDataResponse>?
)
