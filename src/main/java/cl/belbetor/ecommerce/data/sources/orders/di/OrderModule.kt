/*
 * Makes Hilt supply OrderRepository, built by its @Inject constructor with OrderService, wherever
 * OrderDataSource is injected.
 */
package cl.belbetor.ecommerce.data.sources.orders.di

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.data.sources.orders.OrderRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class OrderModule {
    @Binds
    abstract fun bindsOrderDataSource(impl: OrderRepository): OrderDataSource
}
