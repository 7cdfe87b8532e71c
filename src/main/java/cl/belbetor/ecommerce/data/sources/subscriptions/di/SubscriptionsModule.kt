/*
 * Binds SubscriptionsRepository as the SubscriptionsDataSource implementation in Hilt's
 * application-wide component; classes injecting the interface get the repository.
 */
package cl.belbetor.ecommerce.data.sources.subscriptions.di

import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource
import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SubscriptionsModule {
    @Binds
    abstract fun bindsSubscriptionsDataSource(impl: SubscriptionsRepository): SubscriptionsDataSource
}
