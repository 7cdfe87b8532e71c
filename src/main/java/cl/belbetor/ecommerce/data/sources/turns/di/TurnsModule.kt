/*
 * Binds TurnsRepository as the TurnsDataSource implementation in Hilt's application-wide
 * component, so injecting the interface yields the repository.
 */
package cl.belbetor.ecommerce.data.sources.turns.di

import cl.belbetor.ecommerce.data.sources.turns.TurnsDataSource
import cl.belbetor.ecommerce.data.sources.turns.TurnsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TurnsModule {
    @Binds
    abstract fun bindsTurnsDataSource(impl: TurnsRepository): TurnsDataSource
}
