/*
 * Holds one product's detail payload as Gson deserializes it from JSON, with nested response types
 * for promotions, categories, images, prices, tabs and presentations. Gson matches each JSON key
 * to a property by name unless an annotation gives another key. Nearly every property is nullable,
 * so a key that is absent from the payload leaves that value null.
 */
package cl.belbetor.ecommerce.data.sources.detail.entities

import com.google.gson.annotations.SerializedName

/**
 * Four properties read differently named keys: cIsapreList from c_isapreList, isPreorder from
 * extnIsPreSalesEnabled, isSubscriptable from sorProduct and healthNeed from necesidadSalud.
 * Renaming any other property changes the JSON key it reads.
 */
data class ProductDataResponse(val appliedPromotions: AppliedPromotionsResponse?, val assignedCategories: List<AssignedCategoryResponse>?, val bioequivalentSubCategoryId: String?, val brand: String?, val metaTags: MetaTagsResponse?,
                               val pageDescription: String?, val pageKeywords: String?, val pageTitle: String?, val pum: String?, @SerializedName("c_isapreList") val cIsapreList: String?, val category: String?, val hasExpressDelivery: Boolean?, val homeDelivery: Boolean?,
                               val id: String?, val image: String?, val imageGroups: List<ImageGroupResponse>?, val isBioequivalent: Boolean?, @SerializedName("extnIsPreSalesEnabled") val isPreorder: Boolean?, @SerializedName("sorProduct") val isSubscriptable: Boolean?, val listRegionsForSubscription: List<String>, val isClub: Boolean?,
                               val isFreezerRequired: Boolean?, val isMedProduct: Boolean?, val manufacturerName: String?, val name: String?, val prescription: String?, val prescriptionModel: String?,
                               val presentation: String?, val price: Float?, val priceCurrency: String?, val prices: PricesResponse?, val promotions: List<PromotionResponse>?, val regulated: Boolean?,
                               val showModalContraceptive: Boolean?, val skipPrescription: Boolean?, val stock: Int?, val storePickup: Boolean?, val tabs: List<TabResponse>?,
                               val type: String?, val isInWishList: Boolean?, val wishListItemId: String?, val notation: String?, val presentations: List<PresentationResponse>?,
                               val availableForInStorePickup: Boolean?, val ribbons: List<String>?, @SerializedName("necesidadSalud") val healthNeed: String?)
