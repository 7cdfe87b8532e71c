/*
 * Gson models for catalogue responses, plus the request body used by createViewReco.
 */
package cl.belbetor.ecommerce.data.sources.product.entities

import com.google.gson.annotations.SerializedName

/**
 * All response fields are nullable, so a key absent from the JSON arrives as null and mappers must
 * handle that.
 */
data class ProductPriceResponse(val normalPrice: Float?, val clubPrice: Float?, val discountPrice: Float?)

data class ImageResponse(val imageUrl: String?)

data class ImageGroupResponse(val images: List<ImageResponse>?, val viewType: String?)

data class ProductRecommendationsResponse(
    val recommenderName: String?,
    val recoUUID: String?,
    val products: List<ProductRecommendedResponse>?
)

/**
 * SerializedName binds the JSON key to the Kotlin property, so the property can be renamed freely
 * but the string cannot.
 */
data class ProductsHealthNeedsResponse(
    val code: String?,
    val message: String?,
    val idClient: String?,
    val idType: String?,
    @SerializedName("necesidades") val needs: List<HealthNeedsResponse>?
)

data class HealthNeedsResponse(
    val id: Int?,
    @SerializedName("productosInscritos") val subscribedProducts: List<SubscribedProductsHealthNeedsResponse>?
)

/**
 * These fields are non-null; ProductRepository fills them from RecommendationParams.
 */
data class RecommendationRequest(val products: List<RecommendationProductRequest>, val recommenderName: String, val recommenderUUID: String)

data class RecommendationProductRequest(val id: String)

data class ProviderStoreResponse(val city: String?, val inventoryId: String?, val name: String?)

data class ProvideZoneResponse(val id: String?, val name: String?, val inventoryId: String?, val coverage: Boolean?)
