/*
 * Holds one product's detail data, such as brand, stock, prices, image groups, tabs, delivery
 * flags and wish-list state. Every property is a read-only val except isInWishList and
 * wishListItemId, which can change after construction.
 */
package cl.belbetor.ecommerce.ui.detail.model

import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation

/**
 * Equality, hashCode and copy include both wish-list vars, so changing them in place alters the
 * hash of an instance already stored in a set or map key. Only isSubscriptable and
 * listRegionsForSubscription have defaults; the default region list holds one element, so it is
 * not empty.
 */
data class DetailProductPresentation(
    val brand: String,
    val category: String,
    val hasExpressDelivery: Boolean,
    val homeDelivery: Boolean,
    val id: String,
    val imageGroups: List<ImageGroupPresentation>,
    val isBioequivalent: Boolean,
    val isPreorder: Boolean,
    val bioequivalentSubCategoryId: String?,
    val isSubscriptable: Boolean = false,
    val listRegionsForSubscription: List<String> = listOf(""),
    val isMedProduct: Boolean,
    val manufacturerName: String,
    val stock: Int,
    val prescriptionModel: PrescriptionType?,
    val metaTags: MetaTagsPresentation,
    val name: String,
    val pageDescription: String,
    val pageKeywords: String,
    val pageTitle: String,
    val price: Float,
    val priceCurrency: String,
    val prices: ProductPricePresentation,
    val promotions: List<String>,
    val pum: String,
    val showModalContraceptive: Boolean,
    val skipPrescription: Boolean,
    val storePickup: Boolean,
    val tabs: List<TabPresentation>,
    val type: String,
    var isInWishList: Boolean,
    var wishListItemId: String,
    val notation: String?,
    val presentations: List<ProductPresentationPresentation>?,
    val availableForInStorePickup: Boolean,
    val ribbons: List<String>,
    val healthNeed: String
)
