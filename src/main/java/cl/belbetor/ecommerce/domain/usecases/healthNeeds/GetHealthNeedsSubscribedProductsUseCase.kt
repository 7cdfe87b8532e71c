/*
 * Fetches the customer's subscribed products, grouped by necessity, from HealthNeedsRepository.
 * HealthNeedsSubscriptionProductsMapper turns each group into one HealthNeedsProductsPresentation.
 * The IO-qualified dispatcher goes to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper.HealthNeedsSubscriptionProductsMapper
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsProductsPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's subscribed products per necessity. */
class GetHealthNeedsSubscribedProductsUseCase @Inject constructor(
    private val healthNeedsRepository: HealthNeedsRepository,
    private val mapper: HealthNeedsSubscriptionProductsMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<HealthNeedsProductsPresentation>>(dispatcher) {
    /**
     * Needs no input. The list from getHealthNeedsProducts is mapped inside its Result by
     * toPresentation, which keeps the list's order and size, so an empty list stays empty.
     */
    override suspend fun execute(parameters: Unit): Result<List<HealthNeedsProductsPresentation>> =
        healthNeedsRepository.getHealthNeedsProducts().map(mapper::toPresentation)
}
