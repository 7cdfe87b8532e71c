/*
 * Fetches how much the customer has saved in each necessity and turns each entry into a
 * HealthNeedsTotalSavingsPresentation with HealthNeedsSubscriptionsMapper. The IO-qualified
 * dispatcher is passed to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper.HealthNeedsSubscriptionsMapper
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsTotalSavingsPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's savings per necessity. */
class GetHealthNeedsSubscriptionsUseCase @Inject constructor(
    private val healthNeedsRepository: HealthNeedsRepository,
    private val mapper: HealthNeedsSubscriptionsMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<HealthNeedsTotalSavingsPresentation>>(dispatcher) {
    /**
     * The Unit parameter is ignored. getHealthNeedsSavings' list is converted inside its Result,
     * one presentation per savings entry and in the same order.
     */
    override suspend fun execute(parameters: Unit): Result<List<HealthNeedsTotalSavingsPresentation>> =
        healthNeedsRepository.getHealthNeedsSavings().map(mapper::toPresentation)
}
