/*
 * Passes a subscription id straight to the data source's deleteSubscription and returns its Result
 * unchanged.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Cancels the subscription with that id. */
class DeleteSubscriptionUseCase @Inject constructor(
    private val subscriptionsDataSource: SubscriptionsDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * No validation here: an empty or unknown id reaches the data source as given.
     */
    override suspend fun execute(parameters: String): Result<Unit> = subscriptionsDataSource.deleteSubscription(parameters)
}
