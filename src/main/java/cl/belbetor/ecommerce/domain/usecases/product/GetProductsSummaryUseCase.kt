/*
 * Fetches a list of domain ProductSummary items from ProductDataSource for a ProductsSummaryParams
 * request.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The catalogue's summaries (name, brand, image, price, delivery) of the products with those ids. */
class GetProductsSummaryUseCase @Inject constructor(
    private val repository: ProductDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<ProductsSummaryParams, List<ProductSummary>>(dispatcher) {
    /**
     * No mapper is applied here, unlike GetProductRecommendationsUseCase. Callers get
     * ProductSummary objects rather than ProductSummaryPresentation, and can convert them with
     * ProductRecommendationsMapper's ProductSummary overload.
     */
    override suspend fun execute(parameters: ProductsSummaryParams): Result<List<ProductSummary>> =
        repository.getProductsSummary(parameters)
}
