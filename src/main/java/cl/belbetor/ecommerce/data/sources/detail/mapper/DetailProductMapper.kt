package cl.belbetor.ecommerce.data.sources.detail.mapper

import cl.belbetor.ecommerce.data.sources.detail.entities.ProductDataResponse
import cl.belbetor.ecommerce.domain.usecases.detail.entities.AppliedPromotions
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailProduct
import cl.belbetor.ecommerce.domain.usecases.detail.entities.Image
import cl.belbetor.ecommerce.domain.usecases.detail.entities.ImageGroup
import cl.belbetor.ecommerce.domain.usecases.detail.entities.MetaTags
import cl.belbetor.ecommerce.domain.usecases.detail.entities.Prices
import cl.belbetor.ecommerce.domain.usecases.detail.entities.ProductPresentation
import cl.belbetor.ecommerce.domain.usecases.detail.entities.Promotion
import cl.belbetor.ecommerce.domain.usecases.detail.entities.Tab
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.ImageGroupPresentation
import cl.belbetor.ecommerce.ui.detail.model.ImagesPresentation
import cl.belbetor.ecommerce.ui.detail.model.MetaTagsPresentation
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.ui.detail.model.ProductPresentationPresentation
import cl.belbetor.ecommerce.ui.detail.model.TabPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import javax.inject.Inject

/** The detail response to the domain product, and that to what the detail screen shows. */
class DetailProductMapper @Inject constructor() {
    /**
     * After this step a missing value can't be told from a real one. For example, stock null
     * becomes 0 and price null becomes 0f, and a missing storePickup reads as false. Prices is
     * always built, even when the response has no prices: it then holds three nulls. It is built
     * positionally as club, normal, discount, so the argument order must follow its constructor.
     * appliedPromotions stays null when absent, and presentations stays null rather than empty.
     */
    fun toDomain(r: ProductDataResponse) = DetailProduct(
        brand = r.brand.orEmpty(),
        category = r.category.orEmpty(),
        hasExpressDelivery = r.hasExpressDelivery ?: false,
        homeDelivery = r.homeDelivery ?: false,
        id = r.id.orEmpty(),
        imageGroups = r.imageGroups.orEmpty().map { group ->
            ImageGroup(group.type.orEmpty(), group.images.orEmpty().map {
                // A group whose images are null still becomes a group, with an empty image list.
                Image(it.alt.orEmpty(), it.disBaseLink.orEmpty(), it.link.orEmpty(), it.title.orEmpty())
            }, group.viewType.orEmpty())
        },
        isBioequivalent = r.isBioequivalent ?: false,
        isPreorder = r.isPreorder ?: false,
        bioequivalentSubCategoryId = r.bioequivalentSubCategoryId,
        isSubscriptable = r.isSubscriptable ?: false,
        listRegionsForSubscription = r.listRegionsForSubscription,
        isMedProduct = r.isMedProduct ?: false,
        manufacturerName = r.manufacturerName.orEmpty(),
        metaTags = r.metaTags.let {
            // A MetaTags object is always built, even when the response has no metaTags; each of
            // its eight strings is then empty.
            MetaTags(
                it?.description.orEmpty(), it?.ogDescription.orEmpty(), it?.ogImage.orEmpty(), it?.ogImageAlt.orEmpty(),
                it?.ogTitle.orEmpty(), it?.ogType.orEmpty(), it?.ogUrl.orEmpty(), it?.title.orEmpty()
            )
        },
        name = r.name.orEmpty(),
        pageDescription = r.pageDescription.orEmpty(),
        pageKeywords = r.pageKeywords.orEmpty(),
        pageTitle = r.pageTitle.orEmpty(),
        prescriptionModel = r.prescriptionModel,
        stock = r.stock ?: 0,
        price = r.price ?: 0f,
        priceCurrency = r.priceCurrency.orEmpty(),
        prices = Prices(r.prices?.clubPrice, r.prices?.normalPrice, r.prices?.discountPrice),
        promotions = r.promotions.orEmpty().map { Promotion(it.calloutMsg.orEmpty(), it.promotionId.orEmpty()) },
        pum = r.pum.orEmpty(),
        showModalContraceptive = r.showModalContraceptive ?: false,
        skipPrescription = r.skipPrescription ?: false,
        storePickup = r.storePickup ?: false,
        tabs = r.tabs.orEmpty().map { Tab(it.content.orEmpty(), it.title.orEmpty()) },
        type = r.type.orEmpty(),
        isInWishList = r.isInWishList ?: false,
        wishListItemId = r.wishListItemId.orEmpty(),
        appliedPromotions = r.appliedPromotions?.let { AppliedPromotions(it.callOutMsg.orEmpty(), it.promotionId.orEmpty()) },
        notation = r.notation,
        presentations = r.presentations?.map { ProductPresentation(it.id, it.name) },
        availableForInStorePickup = r.availableForInStorePickup ?: false,
        ribbons = r.ribbons.orEmpty(),
        healthNeed = r.healthNeed,
    )

    fun toPresentation(d: DetailProduct) = DetailProductPresentation(
        brand = d.brand,
        category = d.category,
        hasExpressDelivery = d.hasExpressDelivery,
        homeDelivery = d.homeDelivery,
        id = d.id,
        imageGroups = d.imageGroups.map { group ->
            ImageGroupPresentation(group.type, group.images.map {
                // Each image is given its group's type in addition to its own fields.
                ImagesPresentation(group.type, it.alt, it.disBaseLink, it.link, it.title)
            }, group.viewType)
        },
        isBioequivalent = d.isBioequivalent,
        isPreorder = d.isPreorder,
        bioequivalentSubCategoryId = d.bioequivalentSubCategoryId,
        isSubscriptable = d.isSubscriptable,
        listRegionsForSubscription = d.listRegionsForSubscription,
        isMedProduct = d.isMedProduct,
        manufacturerName = d.manufacturerName,
        stock = d.stock,
        prescriptionModel = PrescriptionType.from(d.prescriptionModel),
        metaTags = d.metaTags.run {
            MetaTagsPresentation(description, ogDescription, ogImage, ogImageAlt, ogTitle, ogType, ogUrl, title)
        },
        name = d.name,
        pageDescription = d.pageDescription,
        pageKeywords = d.pageKeywords,
        pageTitle = d.pageTitle,
        price = d.price,
        priceCurrency = d.priceCurrency,
        prices = ProductPricePresentation(d.prices.normalPrice, d.prices.clubPrice, d.prices.discountPrice),
        promotions = d.promotions.map { it.calloutMsg },
        pum = d.pum,
        showModalContraceptive = d.showModalContraceptive,
        skipPrescription = d.skipPrescription,
        storePickup = d.storePickup,
        tabs = d.tabs.map { TabPresentation(it.content, it.title) },
        type = d.type,
        isInWishList = d.isInWishList,
        wishListItemId = d.wishListItemId,
        notation = d.notation,
        presentations = d.presentations?.map { ProductPresentationPresentation(it.id, it.name) },
        availableForInStorePickup = d.availableForInStorePickup,
        ribbons = d.ribbons,
        healthNeed = d.healthNeed.orEmpty(),
    )
}
