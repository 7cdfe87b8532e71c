/*
 * Binds BasketDataSource to BasketRepository in the singleton component.
 */
package cl.belbetor.ecommerce.data.sources.basket.di

import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource
import cl.belbetor.ecommerce.data.sources.basket.BasketRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BasketModule {
    /**
     * Unscoped and BasketRepository has no scope, so each injection gets a new repository. All of
     * them share the basket id kept in preferences.
     */
    @Binds
    abstract fun bindsBasketDataSource(impl: BasketRepository): BasketDataSource
}
