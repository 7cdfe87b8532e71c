/*
 * Implements ConfigDataSource by delegating to RemoteConfigDataSource and converting its results
 * into domain types with RemoteConfigMapper, while loading passes through unchanged.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.remoteConfig.mapper.RemoteConfigMapper
import cl.belbetor.ecommerce.data.sources.remoteConfig.remote.RemoteConfigDataSource
import unnamed.CredentialDomain
import unnamed.RemoteConfig

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConfigRepository @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val mapper: RemoteConfigMapper
) : ConfigDataSource {
    override suspend fun getRemoteConfiguration(): Result<CredentialDomain> {
        // The project's Result.map extension carries the mapper's output in place of the raw
        // value.
        return remoteConfigDataSource.getRemoteConfiguration().map(mapper::toDomain)
    }

    override suspend fun loadRemoteConfiguration(): Result<Unit> {
        return remoteConfigDataSource.loadRemoteConfiguration()
    }

    override suspend fun onListenerConfiguration(): Flow<RemoteConfig> {
        return remoteConfigDataSource.onListenerConfiguration().map(mapper::toDomain)
    }
}
