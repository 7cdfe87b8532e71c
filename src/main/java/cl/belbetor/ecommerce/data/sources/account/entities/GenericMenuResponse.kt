/*
 * Gives the response shape of a menu: blocks of items plus flash-sale blocks. Every field is
 * nullable except a block's item list. Several types differ from the Contentful entries: times are
 * Int, the sale end is a Date, and target type and ribbon are enums.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

import cl.belbetor.ecommerce.domain.usecases.account.entities.SubMenuItem
import java.util.Date

data class GenericMenuResponse(
    val blocks: List<GenericMenuBlockResponse>?,
    val blockSales: List<FlashSaleResponse>?
)

/**
 * displacementTime and autoScrollTime are Int here, while GenericMenuBlockEntry holds them as
 * Double.
 */
data class GenericMenuBlockResponse(
    val id: String?,
    val name: String?,
    val subtitle: String?,
    val title: String?,
    val contentColor: String?,
    val displacementTime: Int?,
    val autoScrollTime: Int?,
    val blocks: List<GenericMenuItemResponse>
)

/**
 * Here target replaces the entry's targetId, and targetType and ribbon are enums where the entry
 * has plain strings.
 */
data class GenericMenuItemResponse(
    val name: String?,
    val description: String?,
    val target: String?,
    val image: String?,
    val targetType: TargetTypeResponse?,
    val ribbon: RibbonResponse?,
    val setImageTint: Boolean?,
    val subElements: List<SubMenuItem>?,
    val backgroundColor: String?,
    val sendEventSelectContent: Boolean?,
    val valueSelectContentEvent: String?,
    val promotionId: String?,
    val promotionName: String?,
    val creativeName: String?
)

/**
 * endDate is a Date here, while GenericMenuSaleEntry.endDate is text.
 */
data class FlashSaleResponse(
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

/**
 * type holds the text form of each target kind.
 */
enum class TargetTypeResponse(val type: String) {
    LINK("Link"),
    FUNCTIONALITY("Functionality"),
    IMAGE("Image"),
}

/**
 * value holds the Spanish label of each ribbon.
 */
enum class RibbonResponse(val value: String) {
    NEW("Nuevo"),
    OFFER("Oferta"),
}
