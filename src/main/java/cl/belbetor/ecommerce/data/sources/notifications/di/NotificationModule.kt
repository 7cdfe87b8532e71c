/*
 * Makes Hilt supply NotificationRepository wherever NotificationDataSource is injected, in the
 * app-wide singleton component.
 */
package cl.belbetor.ecommerce.data.sources.notifications.di

import cl.belbetor.ecommerce.data.sources.notifications.NotificationDataSource
import cl.belbetor.ecommerce.data.sources.notifications.NotificationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationModule {
    /**
     * No scope is set here, so the repository's own annotations decide whether instances are
     * shared.
     */
    @Binds
    abstract fun bindsNotificationDataSource(repository: NotificationRepository): NotificationDataSource
}
