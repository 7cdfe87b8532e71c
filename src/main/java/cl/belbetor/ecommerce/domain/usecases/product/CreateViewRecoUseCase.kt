/*
 * Wraps ProductDataSource.createViewReco as a SuspendUseCase that takes RecommendationParams and
 * returns a Result of Unit.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.product.ProductDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.RecommendationParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Records that a recommended product was viewed. */
class CreateViewRecoUseCase @Inject constructor(
    private val repository: ProductDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<RecommendationParams, Unit>(dispatcher) {
    /**
     * The params are forwarded unchanged, and only success or failure comes back to the caller.
     */
    override suspend fun execute(parameters: RecommendationParams): Result<Unit> = repository.createViewReco(parameters)
}
