/*
 * Binds StoreRangeRepository as the StoreRangeDataSource implementation in Hilt's application-wide
 * component, so classes injecting the interface receive the repository.
 */
package cl.belbetor.ecommerce.data.sources.storerange.di

import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource
import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class StoreRangeModule {
    @Binds
    abstract fun bindsStoreRangeDataSource(impl: StoreRangeRepository): StoreRangeDataSource
}
