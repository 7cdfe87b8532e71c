/*
 * Maps a subscription products response into its domain form. The top-level code and message
 * default to "", and each product keeps its sku, inscription flag and response details. A null
 * product list becomes an empty list.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.mapper

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsResponse
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductHealthNeeds
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductsHealthNeeds
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class SubscriptionProductsHealthNeedsMapperImpl @Inject constructor() :
    SubscriptionProductsHealthNeedsMapper {
    override fun fromResponseToDomain(info: SubscriptionProductsHealthNeedsResponse) =
        SubscriptionProductsHealthNeeds(
            code = info.code ?: "",
            message = info.message ?: "",
            products = info.products?.map {
                // Per product, a missing sku or responseMessage becomes "", while inscribed and
                // responseCode go through the orEmpty helper.
                SubscriptionProductHealthNeeds(
                    sku = it.sku ?: "",
                    inscribed = it.inscribed.orEmpty(),
                    responseCode = it.responseCode.orEmpty(),
                    responseMessage = it.responseMessage ?: "",
                )
            } ?: listOf()
        )
}
