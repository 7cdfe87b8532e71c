/*
 * Maps a server promotion to a discounts-tab card, with no state of its own, so one instance can
 * serve every call.
 */
package cl.belbetor.ecommerce.ui.discount.mapper

import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.discount.entities.DiscountPresentation
import cl.belbetor.ecommerce.ui.discount.entities.DiscountType
import javax.inject.Inject

/**
 * A promotion's card kind comes from its discount text ("Despacho gratis", "15%", "3x2"); a target
 * "coupon:<code>" makes it a coupon with that code.
 */
class DiscountMapper @Inject constructor() {
    fun toPresentation(promotion: FlashSalePresentation): DiscountPresentation {
        // Only a whole trimmed text of digits followed by "%" matches: " 15 % " gives the group
        // "15", while "Hasta 15%" does not match and stays a promotion with its full text.
        val percent = PERCENT.matchEntire(promotion.discount.trim())
        return DiscountPresentation(
            name = promotion.name,
            description = promotion.description,
            discount = percent?.groupValues?.get(1) ?: promotion.discount,
            type = when {
                // Checked before the percent, so "Despacho 50%" becomes a delivery card whose
                // shown discount is still "50".
                promotion.discount.contains(DELIVERY, ignoreCase = true) -> DiscountType.DELIVERY
                percent != null -> DiscountType.PERCENT
                else -> DiscountType.PROMOTION
            },
            code = promotion.target.takeIf { it.startsWith(COUPON) }?.removePrefix(COUPON),
        )
    }

    private companion object {
        val PERCENT = Regex("(\\d+)\\s*%")
        const val DELIVERY = "despacho"
        const val COUPON = "coupon:"
    }
}
