/*
 * Loads the regions and communes, tracks which ones the user picked, and saves the chosen commune
 * to SharedPreferences as JSON together with its inventory id. A screen calls onLoadZones, then
 * onChangeState and onChangeDistrict as the user picks, and onSaveDistrict to store the commune.
 * On load, a stored district is looked up in the fresh list and preselected if it is still there.
 * Work runs in a scope on the injected main dispatcher.
 */
package cl.belbetor.ecommerce.ui.common.sector.delegate

import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.address.GetZonesUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.Sector
import cl.belbetor.ecommerce.domain.usecases.preferences.GetDistrictInventoryIdUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowAddressSheetUseCase
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesSelectedUiState
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesUiState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The customer's district (region and commune), which sets the inventory the catalogue shows. */
interface SectorDelegate {
    val zonesUiState: StateFlow<ZonesUiState>
    val zoneSelectedUiState: StateFlow<ZonesSelectedUiState>

    /** Whether a district was chosen on this device. */
    val hasDistrict: StateFlow<Boolean>

    fun onLoadZones()

    fun onChangeState(name: String)

    fun onChangeDistrict(name: String)

    fun onSaveDistrict(name: String)

    /** The sheet asking for the district was shown: it does not open by itself again. */
    fun onAddressSheetShown()
}

/**
 * The UI passes only names; each method looks them up in the loaded lists and takes the first
 * match.
 */
class SectorDelegateImpl @Inject constructor(
    private val getZonesUseCase: GetZonesUseCase,
    private val setShowAddressSheetUseCase: SetShowAddressSheetUseCase,
    private val getDistrictInventoryIdUseCase: GetDistrictInventoryIdUseCase,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher,
) : SectorDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {
    private val _zonesUiState = MutableStateFlow(ZonesUiState())
    override val zonesUiState: StateFlow<ZonesUiState> get() = _zonesUiState.asStateFlow()

    private val _zoneSelectedUiState = MutableStateFlow(ZonesSelectedUiState())
    override val zoneSelectedUiState: StateFlow<ZonesSelectedUiState> get() = _zoneSelectedUiState.asStateFlow()

    /**
     * Starts from whether the inventory id key exists, so early readers get a value before the use
     * case in init answers.
     */
    private val _hasDistrict = MutableStateFlow(sharedPreferences.contains(KEY_DISTRICT_INVENTORY_ID))
    override val hasDistrict: StateFlow<Boolean> get() = _hasDistrict.asStateFlow()

    init {
        // Replaced by the use case's answer; a failed call or null data makes it false.
        launch { _hasDistrict.value = getDistrictInventoryIdUseCase(Unit).dataOrNull() != null }
    }

    override fun onLoadZones() {
        // Never reset explicitly: the final assignment builds a fresh ZonesUiState whose isLoading
        // defaults to false.
        _zonesUiState.update { it.copy(isLoading = true) }
        launch {
            // A failed request gives an empty list, so the pickers show no options instead of an
            // error.
            val zones = getZonesUseCase(Unit).dataOrNull().orEmpty()
            // the district chosen before, if any, is shown as chosen (set before the zones, which readers wait for)
            storedDistrict()?.let { stored ->
                val state = zones.firstOrNull { it.zones == stored.region }
                // Matched by region name, then by sector id rather than name; a stored district
                // that is no longer listed leaves the selection unchanged.
                val district = state?.sectors?.firstOrNull { it.id == stored.sector.id }
                if (district != null) _zoneSelectedUiState.value = ZonesSelectedUiState(state, district, false, false)
            }
            _zonesUiState.value = ZonesUiState(zones = zones)
        }
    }

    override fun onChangeState(name: String) {
        // Choosing a region replaces the whole selection, so the commune is cleared and
        // districtError returns to its default of true; an unknown name sets stateError.
        val state = _zonesUiState.value.zones.firstOrNull { it.zones == name }
        _zoneSelectedUiState.value = ZonesSelectedUiState(state = state, stateError = state == null)
    }

    override fun onChangeDistrict(name: String) {
        val district = _zoneSelectedUiState.value.state?.sectors?.firstOrNull { it.name == name }
        // Searched only within the current region; with no region, district becomes null and
        // districtError true.
        _zoneSelectedUiState.update { it.copy(district = district, districtError = district == null) }
    }

    override fun onSaveDistrict(name: String) {
        val selected = _zoneSelectedUiState.value
        // An unknown name, or no region chosen, saves nothing and leaves hasDistrict unchanged.
        val district = selected.state?.sectors?.firstOrNull { it.name == name } ?: return
        // Both keys go through one editor; the JSON holds the region name and the whole Sector,
        // which is the shape onLoadZones reads back.
        sharedPreferences.edit()
            .putString(KEY_DISTRICT, gson.toJson(StoredDistrict(selected.state.zones, district)))
            .putString(KEY_DISTRICT_INVENTORY_ID, district.zoneId)
            .apply()
        _hasDistrict.value = true
        onAddressSheetShown()
    }

    override fun onAddressSheetShown() {
        launch { setShowAddressSheetUseCase(true) }
    }

    /**
     * JSON that cannot be parsed gives null instead of throwing, so a stored value of another
     * shape is ignored.
     */
    private fun storedDistrict(): StoredDistrict? =
        sharedPreferences.getString(KEY_DISTRICT, null)?.let { runCatching { gson.fromJson(it, StoredDistrict::class.java) }.getOrNull() }

    /** The district as kept on the device: its region's name and the commune. */
    data class StoredDistrict(val region: String, val sector: Sector)

    companion object {
        /**
         * These key names are the stored format, so renaming them leaves the values already saved
         * unread.
         */
        const val KEY_DISTRICT = "district"
        const val KEY_DISTRICT_INVENTORY_ID = "district_inventory_id"
    }
}
