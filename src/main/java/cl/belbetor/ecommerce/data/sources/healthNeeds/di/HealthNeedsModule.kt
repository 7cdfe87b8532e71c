/*
 * Hilt bindings for the health-needs stack. Both interfaces resolve here to their implementations,
 * and HealthNeedsRepository receives the remote interface bound alongside it.
 * HealthNeedsRepository has no scope annotation, so each injection of HealthNeedsDataSource builds
 * a new one.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.di

import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsDataSource
import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository
import cl.belbetor.ecommerce.data.sources.healthNeeds.remote.HealthNeedsRemoteDataSource
import cl.belbetor.ecommerce.data.sources.healthNeeds.remote.HealthNeedsRemoteDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class HealthNeedsModule {
    @Binds
    abstract fun bindsHealthNeedsRemoteDataSource(remote: HealthNeedsRemoteDataSourceImpl): HealthNeedsRemoteDataSource

    @Binds
    abstract fun bindsHealthNeedsDataSource(repository: HealthNeedsRepository): HealthNeedsDataSource
}
