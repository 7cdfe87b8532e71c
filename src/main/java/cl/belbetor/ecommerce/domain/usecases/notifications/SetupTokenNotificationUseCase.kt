/*
 * Sends a push token string to NotificationDataSource's setupToken. The IO-qualified dispatcher is
 * given to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.notifications

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.notifications.NotificationDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Registers this device's new push token. */
class SetupTokenNotificationUseCase @Inject constructor(
    private val dataSource: NotificationDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * The token string is forwarded as is. The Result<Unit> from setupToken tells whether the
     * registration succeeded.
     */
    override suspend fun execute(parameters: String): Result<Unit> = dataSource.setupToken(parameters)
}
