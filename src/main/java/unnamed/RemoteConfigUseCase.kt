/*
 * Takes no input and returns the data source's Result unchanged, Unit on success, so callers learn
 * only whether loading worked; the IO dispatcher is handed to SuspendUseCase.
 */
package unnamed

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Fetches and activates Firebase Remote Config. */
class RemoteConfigUseCase @Inject constructor(
    private val repository: ConfigDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit): Result<Unit> = repository.loadRemoteConfiguration()
}
