/*
 * Maps three service responses into domain entities: CMS sections into HealthNeedsItem lists with
 * MenuItemPresentation blocks, subscribed product data into HealthNeedsSubscription lists, and
 * savings totals into HealthNeedsSubscriptionSavings lists. The methods share no state and can be
 * called in any order. Null lists become empty lists, null strings become "", and other nullable
 * values go through the project's orEmpty helper.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.mapper

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsSubscriptionDataResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsTotalSavingsResponse
import cl.belbetor.ecommerce.domain.usecases.detail.entities.Prices
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscribedProduct
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscription
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscriptionSavings
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.OrientationType
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SectionType
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class HealthNeedsContentMapper @Inject constructor() {
    /**
     * Transform the health needs from services to domain entity.
     */

    fun fromResponseToDomain(response: HealthNeedsResponse) =
        response.sections.map {
            // Orientation and section types are upper-cased and passed to Enum.valueOf, so "abc"
            // is looked up as ABC. Null stays null, but any text without a matching constant
            // throws IllegalArgumentException and fails the whole mapping.
            HealthNeedsItem(
                id = it.id,
                name = it.name,
                orientationType = if (it.orientationType != null)
                    OrientationType.valueOf(it.orientationType.uppercase())
                else null,
                sectionType = if (it.sectionType != null)
                    SectionType.valueOf(it.sectionType.uppercase())
                else null,
                isExtended = it.isExtended,
                subtitle = it.subtitle,
                blocks = it.blocks.map { item ->
                    MenuItemPresentation(
                        name = item.name,
                        description = item.description,
                        target = item.targetId ?: "",
                        image = item.image,
                        isSetTint = item.isSetTint
                    )
                }
            )
        }

    /**
     * Yields one HealthNeedsSubscription per benefitsDetail entry, or an empty list when
     * benefitsDetail is null. Only the first product image's URL is kept. Prices is always built,
     * so a null prices object gives a Prices whose three values are all null. Note the renames:
     * lastAppliedUnit maps to lastUnit, nextAppliedPercentage to nextDiscount, and nextAppliedUnit
     * to nextUnit.
     */
    fun fromSubscriptionProductsResponseToDomain(response: HealthNeedsSubscriptionDataResponse) =
        response.benefitsDetail?.map { item ->
            HealthNeedsSubscription(
                necessityId = item.necessityId.orEmpty(),
                products = item.subscribedProducts?.map { product ->
                    HealthNeedsSubscribedProduct(
                        sku = product.sku ?: "",
                        name = product.name ?: "",
                        image = product.images?.firstOrNull()?.imageUrl ?: "",
                        brand = product.brand ?: "",
                        prices = Prices(
                            clubPrice = product.prices?.clubPrice,
                            normalPrice = product.prices?.normalPrice,
                            discountPrice = product.prices?.discountPrice
                        ),
                        stock = product.stock.orEmpty(),
                        prescription = product.prescription ?: "",
                        isBioequivalent = product.isBioequivalent.orEmpty(),
                        homeDelivery = product.homeDelivery.orEmpty(),
                        storePickup = product.storePickup.orEmpty(),
                        pum = product.pum ?: "",
                        inscriptionDate = product.inscriptionDate ?: "",
                        channel = product.channel ?: "",
                        local = product.local.orEmpty(),
                        country = product.country ?: "",
                        accumulatedUnits = product.accumulatedUnits.orEmpty(),
                        lastAppliedPercentage = product.lastAppliedPercentage.orEmpty(),
                        lastUnit = product.lastAppliedUnit.orEmpty(),
                        nextDiscount = product.nextAppliedPercentage.orEmpty(),
                        nextUnit = product.nextAppliedUnit.orEmpty(),
                        endCycleDate = product.endCycleDate ?: ""
                    )
                } ?: listOf()
            )
        } ?: listOf()


    /**
     * Yields one savings entry per benefitsDetail item, with name and description defaulting to
     * "", or an empty list when benefitsDetail is null.
     */
    fun fromSubscriptionsResponseToDomain(response: HealthNeedsTotalSavingsResponse) =
        response.benefitsDetail?.map { item ->
            HealthNeedsSubscriptionSavings(
                necessityId = item.necessityId.orEmpty(),
                necessityName = item.necessityName ?: "",
                necessityDescription = item.necessityDescription ?: "",
                totalDiscount = item.totalDiscount.orEmpty()
            )
        } ?: listOf()
}
