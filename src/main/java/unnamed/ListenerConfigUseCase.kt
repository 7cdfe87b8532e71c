package unnamed

import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Every change of the live configuration, as long as it is collected. */
class ListenerConfigUseCase @Inject constructor(
    private val repository: ConfigDataSource
) {
    suspend operator fun invoke(parameters: Unit): Flow<RemoteConfig> = repository.onListenerConfiguration()
}
