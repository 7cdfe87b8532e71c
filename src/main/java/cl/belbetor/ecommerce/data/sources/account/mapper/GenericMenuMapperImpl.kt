/*
 * Converts a content-delivery menu entry into a domain GenericMenu in two stages:
 * fromEntryToResponse copies the entry into response objects, then fromResponseToDomain turns
 * those into domain objects. The stages share no state, so callers run them in that order. A null
 * entry or missing list gives null or empty lists instead of failing. Only the first flash sale
 * reaches the domain.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.FlashSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuBlockResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuItemResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuResponse
import cl.belbetor.ecommerce.data.sources.account.entities.RibbonResponse
import cl.belbetor.ecommerce.data.sources.account.entities.TargetTypeResponse
import cl.belbetor.ecommerce.data.sources.account.remote.entities.GenericMenuEntry
import cl.belbetor.ecommerce.domain.usecases.account.entities.FlashSale
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.domain.usecases.account.entities.MenuBlock
import cl.belbetor.ecommerce.domain.usecases.account.entities.MenuItem
import cl.belbetor.ecommerce.domain.usecases.account.entities.SubMenuItem
import cl.belbetor.ecommerce.extensions.toDate
import cl.belbetor.ecommerce.ui.base.entities.Ribbon
import cl.belbetor.ecommerce.ui.base.entities.TargetType
import com.contentful.java.cda.image.ImageOption
import javax.inject.Inject

class GenericMenuMapperImpl @Inject constructor() : GenericMenuMapper {

    /**
     * A null cdaEntry gives a response whose blocks and blockSales are both null. A block with no
     * inner items gets an empty item list, so later stages can map it without a null check. Both
     * time values are converted with toInt() and stay null when absent.
     */
    override fun fromEntryToResponse(cdaEntry: GenericMenuEntry?): GenericMenuResponse =
        GenericMenuResponse(
            blocks = cdaEntry?.blocks?.map { block ->
                GenericMenuBlockResponse(
                    id = block.id,
                    name = block.name,
                    subtitle = block.subtitle,
                    title = block.title,
                    contentColor = block.contentColor,
                    displacementTime = block.displacementTime?.toInt(),
                    autoScrollTime = block.autoScrollTime?.toInt(),
                    blocks = block.blocks?.map {
                        // The image URL is requested with the HTTPS option. targetType and ribbon
                        // are looked up by comparing the raw string with each enum entry's type or
                        // value and taking the first match. An unknown or null string therefore
                        // gives null instead of an error. Sub-elements keep only their name and
                        // are built directly as domain SubMenuItem objects.
                        GenericMenuItemResponse(
                            name = it.name,
                            description = it.description,
                            target = it.targetId,
                            image = it.image?.urlForImageWith(ImageOption.https()),
                            targetType = TargetTypeResponse.entries.firstOrNull { type -> type.type == it.type },
                            ribbon = RibbonResponse.entries.firstOrNull { ribbon -> ribbon.value == it.ribbon },
                            setImageTint = it.setImageTint,
                            subElements = it.subElements?.map { sub -> SubMenuItem(sub.name) },
                            backgroundColor = it.backgroundColor,
                            sendEventSelectContent = it.sendEventSelectContent,
                            valueSelectContentEvent = it.valueSelectContentEvent,
                            promotionId = it.promotionId,
                            promotionName = it.promotionName,
                            creativeName = it.creativeName
                        )
                    } ?: emptyList()
                )
            },
            blockSales = cdaEntry?.blockSales?.map {
                // Every flash sale in the entry is kept at this stage. discountTitle becomes
                // discount. endDate is parsed with the pattern "yyyy-MM-dd'T'HH:mm", so a value
                // like "2030-01-31T23:59" carries minutes but no seconds. A missing endDate stays
                // null.
                FlashSaleResponse(
                    name = it.name,
                    description = it.description,
                    discount = it.discountTitle,
                    target = it.targetId,
                    endDate = it.endDate?.toDate("yyyy-MM-dd'T'HH:mm"),
                    promotionId = it.promotionId,
                    promotionName = it.promotionName,
                    sectionId = it.sectionId,
                    creativeName = it.creativeName
                )
            }
        )

    /**
     * Null blocks become an empty list, so the domain menu always has a list to iterate. Inner
     * item lists are non-null here because fromEntryToResponse has already replaced a missing list
     * with an empty one.
     */
    override fun fromResponseToDomain(info: GenericMenuResponse): GenericMenu =
        GenericMenu(
            blocks = info.blocks?.map { block ->
                MenuBlock(
                    id = block.id,
                    name = block.name,
                    title = block.title,
                    subtitle = block.subtitle,
                    contentColor = block.contentColor,
                    displacementTime = block.displacementTime,
                    autoScrollTime = block.autoScrollTime,
                    menus = block.blocks.map {
                        // Enums are converted by entry name, so TargetType and Ribbon must contain
                        // every name used by the response enums. Otherwise valueOf throws
                        // IllegalArgumentException. A null targetType or ribbon stays null.
                        MenuItem(
                            name = it.name,
                            description = it.description,
                            target = it.target,
                            image = it.image,
                            targetType = it.targetType?.let { type ->
                                TargetType.valueOf(type.name)
                            },
                            ribbon = it.ribbon?.let { ribbon ->
                                Ribbon.valueOf(ribbon.name)
                            },
                            setImageTint = it.setImageTint,
                            subElements = it.subElements,
                            backgroundColor = it.backgroundColor,
                            sendEventSelectContent = it.sendEventSelectContent,
                            valueSelectContentEvent = it.valueSelectContentEvent,
                            promotionId = it.promotionId,
                            promotionName = it.promotionName,
                            creativeName = it.creativeName
                        )
                    }
                )
            }
                ?: emptyList(),
            blockSale = info.blockSales?.firstOrNull()?.let {
                // Only the first flash sale is mapped. For example, a response holding three sales
                // yields a domain blockSale built from the first one, and the other two are
                // dropped. A null or empty list gives a null blockSale.
                FlashSale(
                    name = it.name,
                    description = it.description,
                    discount = it.discount,
                    target = it.target,
                    endDate = it.endDate,
                    promotionId = it.promotionId,
                    promotionName = it.promotionName,
                    sectionId = it.sectionId,
                    creativeName = it.creativeName
                )
            }
        )
}
