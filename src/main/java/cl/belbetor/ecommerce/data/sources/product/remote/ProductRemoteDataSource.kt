/*
 * Declares the remote calls for product data: product summaries and recommendations, recording a
 * recommendation view, listing and subscribing to health needs, and finding inventory or coverage
 * by coordinates, zone or region. Every call is a suspend function that returns a Result wrapper.
 * Callers must therefore run it inside a coroutine and check the Result instead of handling raw
 * responses.
 */
package cl.belbetor.ecommerce.data.sources.product.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductsHealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.entities.ViewRecoResponse

interface ProductRemoteDataSource {
    /**
     * Summaries come back as a map keyed by String rather than a list, and inventoryId is
     * nullable, so a caller may ask without one.
     */
    suspend fun getProductsSummary(
        productsId: List<String>, fields: List<String>, inventoryId: String?
    ): Result<Map<String, ProductSummaryResponse>>

    suspend fun getProductRecommendations(
        products: List<String>, inventoryId: String?, recommendationId: String
    ): Result<ProductRecommendationsResponse>

    suspend fun createViewReco(recommendationRequest: RecommendationRequest): Result<ViewRecoResponse>

    suspend fun getProductsHealthNeeds(): Result<ProductsHealthNeedsResponse>

    suspend fun addProductsHealthNeeds(subscriptionProductsHealthNeedsRequest: SubscriptionProductsHealthNeedsRequest): Result<SubscriptionProductsHealthNeedsResponse>

    /**
     * Coordinate lookup returns ProviderStoreResponse, while the zone and region lookups below
     * share ProvideZoneResponse.
     */
    suspend fun getInventoryIDbyLatLng(latitude: Double, longitude: Double): Result<ProviderStoreResponse>

    suspend fun getInventoryIDbyZone(zone: String): Result<ProvideZoneResponse>

    suspend fun getCoverageByRegion(region: String, commune: String): Result<ProvideZoneResponse>
}
