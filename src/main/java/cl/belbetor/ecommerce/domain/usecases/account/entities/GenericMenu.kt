/*
 * Domain shape of a content menu: its blocks in order, plus an optional flash sale.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

import java.util.Date

data class GenericMenu(
    val blocks: List<MenuBlock>,
    val blockSale: FlashSale?
)

/**
 * Every field may be null.
 */
data class FlashSale(
    val name: String?,
    val description: String?,
    val discount: String?,
    val target: String?,
    val endDate: Date?,
    val promotionId: String?,
    val promotionName: String?,
    val sectionId: String?,
    val creativeName: String?
)
