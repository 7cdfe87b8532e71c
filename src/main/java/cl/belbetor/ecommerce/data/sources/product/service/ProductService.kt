/*
 * Declares the product service's Retrofit endpoints as suspend functions, so each call runs in a
 * coroutine and either returns the parsed body or throws on failure. The requests cover
 * recommendations, product summaries, health needs, view tracking, and zone or inventory lookup by
 * coordinates, by region and commune, or by zone id. Every path and query key comes from the
 * private constants in the companion object, so each wire name changes in one place.
 */
package cl.belbetor.ecommerce.data.sources.product.service

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductsHealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.entities.ViewRecoResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    /**
     * Only this request and getProductsSummary send the version header.
     */
    @GET(PRODUCTS_RECOMMENDED)
    @Headers("X-Endpoint-Version: 2")
    suspend fun getProductRecommendations(
        @Path(RECOMMENDATION_ID) recommendationId: String,
        @Query(PRODUCTS) products: List<String>,
        @Query(INVENTORY) inventoryId: String?,
        @Query(ENABLE_TRACKING) enabledTracking: Boolean = true,
    ): ProductRecommendationsResponse

    @GET(PRODUCTS_HEALTH_NEEDS)
    suspend fun getProductsHealthNeeds(): ProductsHealthNeedsResponse

    @GET(PRODUCT_SUMMARY)
    @Headers("X-Endpoint-Version: 2")
    suspend fun getProductsSummary(
        @Query(IDS) productsId: List<String>,
        @Query(FIELDS) fields: List<String>,
        @Query(INVENTORY) inventoryId: String?,
        @Query(ACTIVE_WISHLIST) activeWishList: Boolean = true,
    ): Map<String, ProductSummaryResponse>

    @POST(PRODUCTS_ANALYTICS)
    suspend fun createViewReco(
        @Body recommendationRequest: RecommendationRequest,
    ): ViewRecoResponse

    @POST(ADD_PRODUCTS_HEALTH_NEEDS)
    suspend fun addProductsHealthNeeds(
        @Body request: SubscriptionProductsHealthNeedsRequest,
    ): SubscriptionProductsHealthNeedsResponse

    /**
     * Coordinates are written into the query as their Double string form.
     */
    @GET(PROVIDER_STORE)
    suspend fun getInventoryIDbyLatLng(
        @Query(LATITUDE) latitude: Double,
        @Query(LONGITUDE) longitude: Double,
    ): ProviderStoreResponse

    @GET(COVERAGE)
    suspend fun getCoverage(
        @Query(REGION) region: String,
        @Query(COMMUNE) commune: String,
    ): ProvideZoneResponse

    @GET(BASE_ZONE)
    suspend fun getInventoryIDbyZone(
        @Path(ZONE_ID) zoneId: String,
    ): ProvideZoneResponse

    companion object {
        private const val PRODUCTS_HEALTH_NEEDS = "/product-service/products/product-health-needs"
        private const val PRODUCTS_RECOMMENDED = "/product-service/products/recommendations/{recommendationId}"
        private const val PRODUCT_SUMMARY = "/product-service/products/product-summary"
        private const val ADD_PRODUCTS_HEALTH_NEEDS = "/product-service/products/add-product-health-needs"
        private const val PROVIDER_STORE = "/product-service/zones/provider-store"
        private const val PRODUCTS_ANALYTICS = "/product-service/analytics/track-activities/view-reco"
        private const val COVERAGE = "/product-service/zones/coverage"
        private const val BASE_ZONE = "/product-service/zones/{zoneid}"

        /**
         * The trailing brackets are part of the key, so a two-element list is sent as
         * products[]=a&products[]=b.
         */
        private const val PRODUCTS = "products[]"
        private const val IDS = "ids[]"
        private const val FIELDS = "fields[]"
        private const val RECOMMENDATION_ID = "recommendationId"
        private const val INVENTORY = "inventoryId"
        private const val ENABLE_TRACKING = "enableTracking"
        /**
         * The Kotlin parameter is called activeWishList, but the server receives this key.
         */
        private const val ACTIVE_WISHLIST = "checkWishList"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val REGION = "region"
        private const val COMMUNE = "commune"
        private const val ZONE_ID = "zoneid"
    }
}
