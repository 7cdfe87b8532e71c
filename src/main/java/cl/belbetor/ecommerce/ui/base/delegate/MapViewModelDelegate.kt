package cl.belbetor.ecommerce.ui.base.delegate

import android.content.Context
import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

/** The store whose marker was tapped last. */
data class CurrentStoreUiState(val currentStore: StorePresentation? = null)

/** A map of stores: the user's position and the store chosen by its marker. */
interface MapViewModelDelegate {
    val currentStoreUiState: StateFlow<CurrentStoreUiState>

    /** Makes the store the current one, then runs [onClicked] with it. */
    fun onMarkerClicked(store: StorePresentation, onClicked: (StorePresentation) -> Unit)

    /** The user's position (the fused location provider's last one), or null when unknown. */
    suspend fun currentLocation(): LatLng?
}

class MapViewModelDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : MapViewModelDelegate {
    private val _currentStoreUiState = MutableStateFlow(CurrentStoreUiState())
    override val currentStoreUiState: StateFlow<CurrentStoreUiState> get() = _currentStoreUiState.asStateFlow()

    override fun onMarkerClicked(store: StorePresentation, onClicked: (StorePresentation) -> Unit) {
        _currentStoreUiState.value = CurrentStoreUiState(store)
        onClicked(store)
    }

    override suspend fun currentLocation(): LatLng? = runCatching {
        LocationServices.getFusedLocationProviderClient(context).lastLocation.await()?.let { LatLng(it.latitude, it.longitude) }
    }.getOrNull()
}
