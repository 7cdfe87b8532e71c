/*
 * Converts the backend's basket answer into the domain Basket that every basket use case returns,
 * and fills each item's presentation fields. Nulls are replaced with defaults: counts and amounts
 * with 0, text with empty strings, flags with false and lists with empty lists. Only the
 * presentation fields that are themselves nullable keep their nulls.
 */
package cl.belbetor.ecommerce.domain.usecases.basket.mapper

import cl.belbetor.ecommerce.data.sources.basket.entities.BasketResponse
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketDiscounts
import cl.belbetor.ecommerce.ui.base.entities.BasketHealthProgramDetailPresentation
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import javax.inject.Inject

/**
 * Holds no state and is injectable; every basket use case uses toBasket as its mapping step.
 */
class BasketMapper @Inject constructor() {
    /**
     * orderTotal feeds totalPrice and clubDiscount feeds totalDiscountClub. An item counts as a
     * subscription item when subscription is present. The health-needs flags are true only when
     * the backend sends true, so null becomes false. prices is built only when price is present,
     * while brand, image and totalPrice stay nullable.
     */
    fun toBasket(response: BasketResponse) = Basket(
        basketId = response.basketId.orEmpty(),
        productQuantity = response.productQuantity ?: 0,
        productItems = response.productItems.orEmpty().map { item ->
            BasketProductPresentation(
                itemId = item.itemId.orEmpty(),
                productId = item.productId.orEmpty(),
                productName = item.productName.orEmpty(),
                quantity = item.quantity ?: 0,
                brand = item.brand,
                imageUrl = item.image,
                totalPrice = item.totalPrice,
                prices = item.price?.let { ProductPricePresentation(it.normalPrice, it.clubPrice, it.discountPrice) },
                hasSmartOrderRefill = item.subscription != null,
                frequencySmartOrderRefill = item.subscription?.productSkuOption,
                quantitySmartOrderRefill = item.subscription?.quantity,
                productHealthNeeds = item.healthNeeds == true,
                productSubscribedHealthNeeds = item.subscribedHealthNeeds == true,
                nextBenefit = item.nextBenefit,
                healthProgramEvents = item.healthProgramEvents?.map {
                    // Each health program event keeps only its unit number, discount amount, unit
                    // price and unit discount, with 0 for any that are missing. event, the
                    // discount and promotion text fields and isOffer get fixed defaults. A null
                    // healthProgramEvents list stays null rather than becoming empty.
                    BasketHealthProgramDetailPresentation(
                        event = 0,
                        unitNumber = it.unitNumber ?: 0,
                        discountAmount = it.discountAmount ?: 0f,
                        discountType = "",
                        promotionId = "",
                        promotionType = "",
                        unitPrice = it.unitPrice ?: 0f,
                        unitDiscount = it.unitDiscount ?: 0f,
                        isOffer = false,
                    )
                },
            )
        },
        productTotal = response.productTotal ?: 0f,
        totalPrice = response.orderTotal ?: 0f,
        totalDiscount = response.totalDiscount ?: 0f,
        totalDiscountClub = response.clubDiscount ?: 0f,
        discounts = response.discounts.orEmpty().map { BasketDiscounts(it.name.orEmpty(), it.amount ?: 0f) },
    )
}
