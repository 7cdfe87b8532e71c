/*
 * Provides three app-wide state holders: service status, queue turn and inventory. Each is a
 * Singleton MutableStateFlow under its qualifier, plus an unscoped read-only StateFlow binding
 * that hands out the same instance, so writers inject the mutable type and readers the StateFlow.
 * The inventory flow is seeded from shared preferences and rebuilt on every preference change.
 */
package cl.belbetor.ecommerce.ui.base.di

import android.content.SharedPreferences
import cl.belbetor.ecommerce.ui.base.state.InventoryPresentation
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegateImpl
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import com.google.gson.Gson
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

/** The customer's queue turn (TurnUiState), as TurnomaticService follows it. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TurnStatus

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
    @TurnStatus
    @Provides
    fun providesTurnStatusFlow(): MutableStateFlow<TurnUiState> = MutableStateFlow(TurnUiState())

    @TurnStatus
    @Provides
    fun providesTurnStatus(@TurnStatus status: MutableStateFlow<TurnUiState>): StateFlow<TurnUiState> = status

    /** The chosen district's inventory; it follows the district kept on the device (SectorDelegate). */
    @Singleton
    @InventoryId
    @Provides
    fun providesInventoryFlow(preferences: SharedPreferences, gson: Gson): MutableStateFlow<InventoryUiState> {
        val inventory = MutableStateFlow(inventoryOf(preferences, gson))
        // Any changed key triggers a full re-read, not only the district keys, because the
        // listener ignores which key changed.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, _ -> inventory.value = inventoryOf(changed, gson) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // the preferences keep their listeners weakly
        inventoryListeners += listener
        return inventory
    }

    /**
     * Held by this object, the listeners stay reachable for as long as the process lives.
     */
    private val inventoryListeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    private fun inventoryOf(preferences: SharedPreferences, gson: Gson): InventoryUiState {
        // Without a stored inventory id the state is the empty default, whatever district is
        // stored.
        val inventoryId = preferences.getString(SectorDelegateImpl.KEY_DISTRICT_INVENTORY_ID, null) ?: return InventoryUiState()
        val district = preferences.getString(SectorDelegateImpl.KEY_DISTRICT, null)
            ?.let { runCatching { gson.fromJson(it, SectorDelegateImpl.StoredDistrict::class.java) }.getOrNull() }
        return InventoryUiState(InventoryPresentation(inventoryId, district?.region.orEmpty()))
    }

    @InventoryId
    @Provides
    fun providesInventory(@InventoryId inventory: MutableStateFlow<InventoryUiState>): StateFlow<InventoryUiState> = inventory
}
