/*
 * Tells Hilt to supply ConfigRepository wherever a ConfigDataSource is injected, in the
 * application-wide component; @Binds adds no scope, so instance sharing follows ConfigRepository.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.di

import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigModule {
    @Binds
    abstract fun bindsConfigDataSource(repository: ConfigRepository): ConfigDataSource
}
