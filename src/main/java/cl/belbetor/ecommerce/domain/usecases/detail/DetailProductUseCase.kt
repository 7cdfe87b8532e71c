/*
 * Loads a product's detail for the given inventory and shapes it for the detail screen, on the
 * injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.detail

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.detail.DetailProductRepository
import cl.belbetor.ecommerce.data.sources.detail.mapper.DetailProductMapper
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailUseCaseParams
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Uses the data layer's DetailProductMapper, not a domain mapper, and hands the whole
 * DetailUseCaseParams to the repository.
 */
class DetailProductUseCase @Inject constructor(
    private val repository: DetailProductRepository,
    private val mapper: DetailProductMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<DetailUseCaseParams, DetailProductPresentation>(dispatcher) {
    /**
     * productId and the optional inventory go together to getDetailProduct, and toPresentation
     * turns the answer into a DetailProductPresentation.
     */
    override suspend fun execute(parameters: DetailUseCaseParams): Result<DetailProductPresentation> =
        repository.getDetailProduct(parameters).map(mapper::toPresentation)
}
