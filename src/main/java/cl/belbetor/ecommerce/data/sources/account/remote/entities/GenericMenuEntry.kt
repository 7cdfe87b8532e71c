/*
 * Describes menus as the Contentful SDK builds them from content type ids. A menu holds blocks and
 * sale blocks, each block holds items, and an item may hold sub-items, all as linked entries.
 * Every field is a nullable var with a default because the SDK fills instances after construction.
 * Types follow the CMS: times are Double, dates and enum-like values are strings, and images are
 * assets. The response classes use other types, so values need converting between the two.
 */
package cl.belbetor.ecommerce.data.sources.account.remote.entities

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery

/**
 * A menu of the app (side menu, main menu...), as its Contentful entry with linked blocks. The
 * linked models are named here: the SDK cannot always read a list's item type by reflection.
 */
@TransformQuery.ContentfulEntryModel(
    "genericMenu",
    additionalModelHints = [
        GenericMenuBlockEntry::class, GenericMenuItemEntry::class, GenericMenuSubItemEntry::class,
        GenericMenuSaleEntry::class,
    ]
)
/**
 * Root entry; a menu without blocks or sale blocks leaves that list null.
 */
class GenericMenuEntry {
    @TransformQuery.ContentfulField
    var blocks: List<GenericMenuBlockEntry>? = null

    @TransformQuery.ContentfulField
    var blockSales: List<GenericMenuSaleEntry>? = null
}

/**
 * One section of a menu, with its header texts, colour, timings and items.
 */
@TransformQuery.ContentfulEntryModel("genericMenuBlock")
class GenericMenuBlockEntry {
    @TransformQuery.ContentfulField
    var id: String? = null

    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var subtitle: String? = null

    @TransformQuery.ContentfulField
    var title: String? = null

    @TransformQuery.ContentfulField
    var contentColor: String? = null

    /**
     * Held as Double, while GenericMenuBlockResponse takes Int. The same holds for autoScrollTime.
     */
    @TransformQuery.ContentfulField
    var displacementTime: Double? = null

    @TransformQuery.ContentfulField
    var autoScrollTime: Double? = null

    /**
     * The block's linked items. GenericMenuItemEntry is listed in additionalModelHints, so the SDK
     * can build them.
     */
    @TransformQuery.ContentfulField
    var blocks: List<GenericMenuItemEntry>? = null
}

@TransformQuery.ContentfulEntryModel("genericMenuItem")
class GenericMenuItemEntry {
    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var description: String? = null

    /**
     * Points to what the item opens; its response counterpart is named target.
     */
    @TransformQuery.ContentfulField
    var targetId: String? = null

    @TransformQuery.ContentfulField
    var image: CDAAsset? = null

    /**
     * Plain text, while the response holds a TargetTypeResponse, whose type values are texts such
     * as "Link".
     */
    @TransformQuery.ContentfulField
    var type: String? = null

    /**
     * Plain text, while the response holds a RibbonResponse, whose value is the label text.
     */
    @TransformQuery.ContentfulField
    var ribbon: String? = null

    @TransformQuery.ContentfulField
    var setImageTint: Boolean? = null

    /**
     * Linked sub-items, each with only a name.
     */
    @TransformQuery.ContentfulField
    var subElements: List<GenericMenuSubItemEntry>? = null

    @TransformQuery.ContentfulField
    var backgroundColor: String? = null

    @TransformQuery.ContentfulField
    var sendEventSelectContent: Boolean? = null

    @TransformQuery.ContentfulField
    var valueSelectContentEvent: String? = null

    @TransformQuery.ContentfulField
    var promotionId: String? = null

    @TransformQuery.ContentfulField
    var promotionName: String? = null

    @TransformQuery.ContentfulField
    var creativeName: String? = null
}

/**
 * Holds a sub-item with a name only; the response keeps sub-items as domain SubMenuItem.
 */
@TransformQuery.ContentfulEntryModel("genericMenuSubItem")
class GenericMenuSubItemEntry {
    @TransformQuery.ContentfulField
    var name: String? = null
}

/**
 * Holds a flash-sale block. Its discountTitle stands where FlashSaleResponse has discount, and
 * targetId where it has target.
 */
@TransformQuery.ContentfulEntryModel("genericMenuSale")
class GenericMenuSaleEntry {
    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var description: String? = null

    @TransformQuery.ContentfulField
    var discountTitle: String? = null

    @TransformQuery.ContentfulField
    var targetId: String? = null

    /**
     * Text, while FlashSaleResponse.endDate is a Date.
     */
    @TransformQuery.ContentfulField
    var endDate: String? = null

    @TransformQuery.ContentfulField
    var promotionId: String? = null

    @TransformQuery.ContentfulField
    var promotionName: String? = null

    @TransformQuery.ContentfulField
    var sectionId: String? = null

    @TransformQuery.ContentfulField
    var creativeName: String? = null
}
