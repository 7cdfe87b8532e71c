/*
 * Loads the customer's subscriptions from the data source and turns each response into a screen
 * model with SubscriptionsMapper. The Unit parameter means callers pass nothing, and the IO
 * dispatcher is only handed on to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.subscriptions.mapper.SubscriptionsMapper
import cl.belbetor.ecommerce.ui.subscriptions.model.SubscriptionsPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's periodic subscriptions with their orders. */
class SubscriptionsUseCase @Inject constructor(
    private val subscriptionsDataSource: SubscriptionsDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: SubscriptionsMapper,
) : SuspendUseCase<Unit, List<SubscriptionsPresentation>>(dispatcher) {
    /**
     * The mapper runs inside the project's Result map, one element at a time, so the list keeps
     * the backend's order and length.
     */
    override suspend fun execute(parameters: Unit): Result<List<SubscriptionsPresentation>> =
        subscriptionsDataSource.getSubscriptions().map { list -> list.map(mapper::toPresentation) }
}
