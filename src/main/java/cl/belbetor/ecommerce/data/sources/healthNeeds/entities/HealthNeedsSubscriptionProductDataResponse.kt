/*
 * Groups subscribed products under one need id within the reply's need list.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle a missing id or product list.
 */
data class HealthNeedsSubscriptionProductDataResponse(
    @SerializedName("idNecesidad")
    val necessityId: Int?,

    @SerializedName("productosInscritos")
    val subscribedProducts: List<HealthNeedsSubscribedProductResponse>?,
)
