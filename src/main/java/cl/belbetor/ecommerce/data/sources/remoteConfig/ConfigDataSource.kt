/*
 * Contract for remote configuration: read a CredentialDomain result, trigger a load, and observe
 * later RemoteConfig updates as a flow.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig

import cl.belbetor.ecommerce.data.Result
import unnamed.CredentialDomain
import unnamed.RemoteConfig

import kotlinx.coroutines.flow.Flow

interface ConfigDataSource {
    suspend fun getRemoteConfiguration(): Result<CredentialDomain>

    suspend fun loadRemoteConfiguration(): Result<Unit>

    suspend fun onListenerConfiguration(): Flow<RemoteConfig>
}
