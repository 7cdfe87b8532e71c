/*
 * Adapts ProductRemoteDataSource results into domain objects. Each method calls one remote method
 * and maps the success value with Result.map, using ProductResponseMapper for product items and
 * SubscriptionProductsHealthNeedsMapper for subscriptions. The class holds no state of its own.
 */
package cl.belbetor.ecommerce.data.sources.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.mapper.SubscriptionProductsHealthNeedsMapper
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationProductRequest
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductResponseMapper
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductsHealthNeeds
import cl.belbetor.ecommerce.domain.usecases.product.entities.HealthNeeds
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductRecommendations
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsHealthNeeds
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsRecommendationParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.RecommendationParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.SubscribedProductsHealthNeeds
import javax.inject.Inject

/**
 * Its dependencies arrive through Hilt, and ProductModule binds the remote source and the
 * subscription mapper.
 */
class ProductRepository @Inject constructor(
    private val remoteDataSource: ProductRemoteDataSource,
    private val mapper: ProductResponseMapper,
    private val subscriptionMapper: SubscriptionProductsHealthNeedsMapper,
) : ProductDataSource {

    override suspend fun getProductRecommendations(params: ProductsRecommendationParams): Result<ProductRecommendations> =
        remoteDataSource.getProductRecommendations(params.products, params.inventoryId, params.recommendationId).map {
            // A null product list stays null rather than becoming empty.
            ProductRecommendations(it.recommenderName, it.recoUUID, it.products?.map(mapper::fromRecommended))
        }

    /**
     * Builds the request from product ids only and discards the response body, mapping it to Unit.
     */
    override suspend fun createViewReco(params: RecommendationParams): Result<Unit> =
        remoteDataSource.createViewReco(
            RecommendationRequest(params.products.map { RecommendationProductRequest(it.id) }, params.recommenderName, params.recommenderUUID)
        ).map { }

    /**
     * Copies the health-needs response field by field; a null needs list or subscribed-products
     * list stays null.
     */
    override suspend fun getProductsHealthNeeds(): Result<ProductsHealthNeeds> =
        remoteDataSource.getProductsHealthNeeds().map { response ->
            ProductsHealthNeeds(
                response.code, response.message, response.idClient, response.idType,
                response.needs?.map { need ->
                    HealthNeeds(need.id, need.subscribedProducts?.map {
                        // The arguments are positional, so their order must match the
                        // SubscribedProductsHealthNeeds constructor.
                        SubscribedProductsHealthNeeds(
                            it.sku, it.accumulatedUnitsCtaCte, it.nextDiscountAmount, it.nextDiscountTYpe,
                            it.monthlyCumulativeUnits, it.subscriptionDate, it.limitUnitsTX, it.monthlyUnitsLimit,
                            it.expirationDateProductCycle, it.status
                        )
                    })
                }
            )
        }

    /**
     * The whole mapping of the subscription response is delegated to subscriptionMapper.
     */
    override suspend fun addProductsHealthNeeds(request: SubscriptionProductsHealthNeedsRequest): Result<SubscriptionProductsHealthNeeds> =
        remoteDataSource.addProductsHealthNeeds(request).map(subscriptionMapper::fromResponseToDomain)

    /**
     * The remote result is indexed by product id. Walking params.productsId keeps the requested
     * order and drops ids that have no summary. Example: ids a, b and c, with summaries only for a
     * and c, give [a, c], and a repeated id is mapped twice.
     */
    override suspend fun getProductsSummary(params: ProductsSummaryParams): Result<List<ProductSummary>> =
        remoteDataSource.getProductsSummary(params.productsId, params.fields, params.inventoryId).map { summaries ->
            params.productsId.mapNotNull { id -> summaries[id]?.let { mapper.fromSummary(id, it) } }
        }
}
