/*
 * Reads the customer's notifications from NotificationDataSource, with no conversion, on the
 * IO-qualified dispatcher given to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.notifications

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.notifications.NotificationDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.notifications.entities.Notification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's notification inbox. */
class GetNotificationsUseCase @Inject constructor(
    private val repository: NotificationDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<Notification>>(dispatcher) {
    /**
     * Takes no input. The data source already returns domain Notification objects, so its Result
     * goes back unchanged.
     */
    override suspend fun execute(parameters: Unit): Result<List<Notification>> = repository.getNotifications()
}
