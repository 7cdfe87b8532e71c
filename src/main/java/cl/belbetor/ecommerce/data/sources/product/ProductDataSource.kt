/*
 * Contract for catalogue calls; ProductRepository implements it by delegating to a remote source
 * and mapping the responses to domain types.
 */
package cl.belbetor.ecommerce.data.sources.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductsHealthNeeds
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductRecommendations
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsHealthNeeds
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsRecommendationParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.RecommendationParams

/** The catalogue's product operations. */
interface ProductDataSource {
    /**
     * Recommendations for the given products, inventory and recommendation id; the recommender's
     * name and UUID are kept for createViewReco.
     */
    suspend fun getProductRecommendations(params: ProductsRecommendationParams): Result<ProductRecommendations>

    /**
     * Sends only the products' ids, together with the recommender name and UUID.
     */
    suspend fun createViewReco(params: RecommendationParams): Result<Unit>

    suspend fun getProductsHealthNeeds(): Result<ProductsHealthNeeds>

    /**
     * Posts the subscription request and returns its mapped result.
     */
    suspend fun addProductsHealthNeeds(request: SubscriptionProductsHealthNeedsRequest): Result<SubscriptionProductsHealthNeeds>

    /** The summaries of the known products among the ids, in the ids' order. */
    suspend fun getProductsSummary(params: ProductsSummaryParams): Result<List<ProductSummary>>
}
