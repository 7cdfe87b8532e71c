/*
 * Marks a notification as read through NotificationDataSource, identified by its id string. The
 * IO-qualified dispatcher is handed to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.notifications

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.notifications.NotificationDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Marks the notification with that id as read. */
class UpdateNotificationsUseCase @Inject constructor(
    private val repository: NotificationDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * The id is passed unchanged to markAsRead, and its Result<Unit> is returned directly.
     */
    override suspend fun execute(parameters: String): Result<Unit> = repository.markAsRead(parameters)
}
