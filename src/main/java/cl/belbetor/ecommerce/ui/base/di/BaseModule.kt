package cl.belbetor.ecommerce.ui.base.di

import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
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

/** The inventory the catalogue is shown for (InventoryUiState). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class InventoryId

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

    @Singleton
    @InventoryId
    @Provides
    fun providesInventoryFlow(): MutableStateFlow<InventoryUiState> = MutableStateFlow(InventoryUiState())

    @InventoryId
    @Provides
    fun providesInventory(@InventoryId inventory: MutableStateFlow<InventoryUiState>): StateFlow<InventoryUiState> = inventory
}
