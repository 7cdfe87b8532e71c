/*
 * Loads the remote credential values as a CredentialDomain, taking no input and returning the data
 * source's Result as it is; the IO dispatcher is handed to SuspendUseCase.
 */
package unnamed

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRemoteConfigUseCase @Inject constructor(
    private val repository: ConfigDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, CredentialDomain>(dispatcher) {
    override suspend fun execute(parameters: Unit): Result<CredentialDomain> = repository.getRemoteConfiguration()
}
