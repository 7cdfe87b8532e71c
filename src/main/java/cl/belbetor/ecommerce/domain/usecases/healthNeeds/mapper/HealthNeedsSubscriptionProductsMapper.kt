/*
 * Turns each necessity's subscription into a presentation that holds the necessity id and its
 * products. Each product is copied field by field, and its prices are rewrapped as
 * ProductPricePresentation.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper

import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscription
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsProductsPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsSubscribedProductPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import javax.inject.Inject

class HealthNeedsSubscriptionProductsMapper @Inject constructor() {
    /**
     * Output order and count follow the input, so an empty subscription list gives an empty
     * result.
     */
    fun toPresentation(subscriptions: List<HealthNeedsSubscription>): List<HealthNeedsProductsPresentation> = subscriptions.map {
        // Products map one to one. Prices stay null when a product has none; otherwise normal,
        // club and discount prices are copied in that order. currentUnit is filled from lastUnit.
        // For example, a necessity with two products yields one presentation holding two products.
        HealthNeedsProductsPresentation(it.necessityId, it.products.map { product ->
            HealthNeedsSubscribedProductPresentation(
                sku = product.sku,
                name = product.name,
                image = product.image,
                brand = product.brand,
                prices = product.prices?.let { prices -> ProductPricePresentation(prices.normalPrice, prices.clubPrice, prices.discountPrice) },
                stock = product.stock,
                isBioequivalent = product.isBioequivalent,
                pum = product.pum,
                storePickup = product.storePickup,
                homeDelivery = product.homeDelivery,
                accumulatedUnits = product.accumulatedUnits,
                lastAppliedPercentage = product.lastAppliedPercentage,
                currentDiscount = product.lastAppliedPercentage,
                currentUnit = product.lastUnit,
                nextDiscount = product.nextDiscount,
                nextUnit = product.nextUnit,
                endCycleDate = product.endCycleDate,
            )
        })
    }
}
