package cl.belbetor.ecommerce.ui.base.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the queue-turn service (TurnomaticService) is running. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ServiceStatus

@Module
@InstallIn(SingletonComponent::class)
object BaseModule {
    @Singleton
    @ServiceStatus
    @Provides
    fun providesServiceStatusFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    @ServiceStatus
    @Provides
    fun providesServiceStatus(@ServiceStatus status: MutableStateFlow<Boolean>): StateFlow<Boolean> = status
}
