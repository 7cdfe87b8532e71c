package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import cl.belbetor.ecommerce.domain.usecases.product.mapper.ProductRecommendationsMapper
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The catalogue's summaries (name, brand, image, price) of the products with those ids. */
class GetProductsSummaryUseCase @Inject constructor(
    private val repository: ProductDataSource,
    private val mapper: ProductRecommendationsMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<ProductsSummaryParams, List<ProductSummaryPresentation>>(dispatcher) {
    override suspend fun execute(parameters: ProductsSummaryParams): Result<List<ProductSummaryPresentation>> =
        repository.getProductsSummary(parameters).map { products -> products.map(mapper::toPresentation) }
}
