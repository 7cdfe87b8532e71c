/*
 * Fetches recommendations from ProductDataSource for the given ProductsRecommendationParams and
 * turns them into the home screen's ProductRecommendationsPresentation with
 * ProductRecommendationsMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsRecommendationParams
import cl.belbetor.ecommerce.domain.usecases.product.mapper.ProductRecommendationsMapper
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Injected with the data source, the IoDispatcher-qualified dispatcher for the SuspendUseCase
 * base, and the mapper, whose constructor takes no arguments.
 */
class GetProductRecommendationsUseCase @Inject constructor(
    private val repository: ProductDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val productRecommendationsMapper: ProductRecommendationsMapper,
) : SuspendUseCase<ProductsRecommendationParams, ProductRecommendationsPresentation>(dispatcher) {
    /**
     * The method reference resolves to the toPresentation overload that takes
     * ProductRecommendations. That overload in turn maps each product summary and its price.
     */
    override suspend fun execute(parameters: ProductsRecommendationParams): Result<ProductRecommendationsPresentation> =
        repository.getProductRecommendations(parameters).map(productRecommendationsMapper::toPresentation)
}
