/*
 * Holds the detail data for one product as an immutable record, except for its reassignable
 * promotions list.
 */
package cl.belbetor.ecommerce.domain.usecases.detail.entities

/**
 * Callers may omit only isSubscriptable, which defaults to false, and listRegionsForSubscription,
 * which defaults to a one-element list rather than an empty one. Since promotions is a var,
 * reassigning it changes equals and hashCode results. The six nullable fields need null checks
 * before use.
 */
data class DetailProduct(
    val brand: String,
    val category: String,
    val hasExpressDelivery: Boolean,
    val homeDelivery: Boolean,
    val id: String,
    val imageGroups: List<ImageGroup>,
    val isBioequivalent: Boolean,
    val isPreorder: Boolean,
    val bioequivalentSubCategoryId: String?,
    val isSubscriptable: Boolean = false,
    val listRegionsForSubscription: List<String> = listOf(""),
    val isMedProduct: Boolean,
    val manufacturerName: String,
    val metaTags: MetaTags,
    val name: String,
    val pageDescription: String,
    val pageKeywords: String,
    val pageTitle: String,
    val prescriptionModel: String?,
    val stock: Int,
    val price: Float,
    val priceCurrency: String,
    val prices: Prices,
    var promotions: List<Promotion>,
    val pum: String,
    val showModalContraceptive: Boolean,
    val skipPrescription: Boolean,
    val storePickup: Boolean,
    val tabs: List<Tab>,
    val type: String,
    val isInWishList: Boolean,
    val wishListItemId: String,
    val appliedPromotions: AppliedPromotions?,
    val notation: String?,
    val presentations: List<ProductPresentation>?,
    val availableForInStorePickup: Boolean,
    val ribbons: List<String>,
    val healthNeed: String?
)
