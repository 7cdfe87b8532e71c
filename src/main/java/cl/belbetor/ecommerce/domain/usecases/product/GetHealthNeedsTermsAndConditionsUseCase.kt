/*
 * Exposes DetailProductRepository's terms-and-conditions call as a cold Flow rather than a
 * SuspendUseCase, so it skips the base class and keeps the dispatcher itself.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.detail.DetailProductRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The health-needs programs' terms and conditions, from the content service. */
class GetHealthNeedsTermsAndConditionsUseCase @Inject constructor(
    private val detailProductRepository: DetailProductRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Each collection runs the flow body again, calling the repository once and emitting a single
     * Result. flowOn moves that call onto the injected IoDispatcher dispatcher, while downstream
     * collection stays in the caller's context. The Unit parameter is unused.
     */
    operator fun invoke(parameters: Unit): Flow<Result<List<HealthNeedsItem>>> =
        flow { emit(detailProductRepository.getHealthNeedsTermsAndConditions()) }.flowOn(dispatcher)
}
