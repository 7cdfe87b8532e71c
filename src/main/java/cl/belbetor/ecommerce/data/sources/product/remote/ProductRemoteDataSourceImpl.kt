/*
 * Implements ProductRemoteDataSource by forwarding each call to the injected ProductService inside
 * getResult, which it inherits from BaseRemoteDataSource. The class holds no state of its own
 * besides the service. Every method passes its arguments straight through. The Result a caller
 * gets is whatever getResult builds from that single service call.
 */
package cl.belbetor.ecommerce.data.sources.product.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductsHealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.service.ProductService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

/**
 * Dependency injection builds this class and supplies its ProductService.
 */
class ProductRemoteDataSourceImpl @Inject constructor(
    private val service: ProductService,
) : BaseRemoteDataSource(), ProductRemoteDataSource {

    override suspend fun getProductsSummary(
        productsId: List<String>, fields: List<String>, inventoryId: String?
    ): Result<Map<String, ProductSummaryResponse>> = getResult {
        // A null inventoryId is passed on unchanged.
        service.getProductsSummary(productsId, fields, inventoryId)
    }

    override suspend fun getProductRecommendations(
        products: List<String>, inventoryId: String?, recommendationId: String
    ) = getResult {
        // The order differs from this method's own signature: recommendationId goes first to the
        // service although it comes last here.
        service.getProductRecommendations(recommendationId, products, inventoryId)
    }

    override suspend fun createViewReco(recommendationRequest: RecommendationRequest) =
        getResult {
            // The request object is handed over as is and is not checked here.
            service.createViewReco(recommendationRequest)
        }

    override suspend fun getProductsHealthNeeds(): Result<ProductsHealthNeedsResponse> =
        getResult {
            service.getProductsHealthNeeds()
        }

    override suspend fun addProductsHealthNeeds(subscriptionProductsHealthNeedsRequest: SubscriptionProductsHealthNeedsRequest): Result<SubscriptionProductsHealthNeedsResponse> =
        getResult {
            service.addProductsHealthNeeds(subscriptionProductsHealthNeedsRequest)
        }

    override suspend fun getInventoryIDbyLatLng(latitude: Double, longitude: Double): Result<ProviderStoreResponse> =
        getResult {
            service.getInventoryIDbyLatLng(latitude, longitude)
        }

    override suspend fun getInventoryIDbyZone(zone: String): Result<ProvideZoneResponse> =
        getResult {
            service.getInventoryIDbyZone(zone)
        }

    override suspend fun getCoverageByRegion(
        region: String,
        commune: String
    ): Result<ProvideZoneResponse> = getResult {
        // The interface's getCoverageByRegion maps to the service's getCoverage, with region
        // passed before commune.
        service.getCoverage(region, commune)
    }

}
