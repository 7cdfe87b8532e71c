/*
 * Holds the manual address form and saves it as a new address. Each text change goes through edit,
 * which marks the form as touched, clears the last save error and updates the form state. Street,
 * number and name also get an error flag for blank input. Saving joins the form with the region
 * and commune selection, checks canSave, calls addAddress, and then either navigates to the
 * address list or publishes the error message. Zone loading starts as soon as the view model is
 * created.
 */
package cl.belbetor.ecommerce.ui.coveragemap.viewmodel

import androidx.lifecycle.SavedStateHandle
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressRegister
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.address.model.AddAddressAction
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate
import cl.belbetor.ecommerce.ui.coveragemap.state.CoverageMapUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The manual address form: street, number, intersection, reference and name, in a chosen region and commune. */
@HiltViewModel
class CoverageMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    addressViewModelDelegate: AddressViewModelDelegate,
    sectorDelegate: SectorDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(), AddressViewModelDelegate by addressViewModelDelegate, SectorDelegate by sectorDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {
    /**
     * Holds the form fields and their error flags. canSave and onSave read it as a snapshot at the
     * moment they are called.
     */
    private val _uiState = MutableStateFlow(CoverageMapUiState())
    val uiState get() = _uiState.asStateFlow()
    private val _isEditing = MutableStateFlow(false)
    val isEditing get() = _isEditing.asStateFlow()
    /**
     * True only while addAddress is running inside onSave.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading get() = _isLoading.asStateFlow()
    /**
     * The message of the last failed save. It is null when there is none and is cleared by any
     * edit. It also stays null when the failure carries no message.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage get() = _errorMessage.asStateFlow()

    init {
        onLoadZones()
    }

    /** The form was touched since it opened. */
    fun onChangeEditing() {
        _isEditing.value = true
    }

    /**
     * The error flag is true for blank input, so "  " counts as missing while "A" clears the flag.
     */
    fun onMainStreetChanged(value: String) = edit { it.copy(mainStreet = value, mainStreetError = value.isBlank()) }

    fun onNumberStreetChanged(value: String) = edit { it.copy(numberStreet = value, numberStreetError = value.isBlank()) }

    /**
     * Intersection and reference are optional, so they carry no error flag.
     */
    fun onIntersectionChanged(value: String) = edit { it.copy(intersection = value) }

    fun onReferenceChanged(value: String) = edit { it.copy(reference = value) }

    fun onNameChanged(value: String) = edit { it.copy(name = value, nameError = value.isBlank()) }

    /** Street, number, name and a commune are needed. */
    fun canSave(): Boolean {
        val form = _uiState.value
        // The region and commune selection is kept apart from the form. A chosen commune that has
        // districtError set still blocks saving.
        val selected = zoneSelectedUiState.value
        return form.mainStreet.isNotBlank() && form.numberStreet.isNotBlank() && form.name.isNotBlank() &&
            !selected.districtError && selected.district != null
    }

    fun onSave() {
        // Returns without feedback when the form is incomplete.
        if (!canSave()) return
        val form = _uiState.value
        val selected = zoneSelectedUiState.value
        // Reads the district into a local value so it can be used as non-null below.
        val district = selected.district ?: return
        launch {
            _isLoading.value = true
            // address1 joins the trimmed street and number with one space, so " Los Aromos " and
            // "123 " give "Los Aromos 123". The reference fills both address2 and reference. The
            // commune's id, name and coordinates fill sector, city and position.
            val result = addAddress(
                AddressRegister(
                    address1 = "${form.mainStreet.trim()} ${form.numberStreet.trim()}",
                    address2 = form.reference,
                    addressId = form.name.trim(),
                    city = district.name,
                    countryCode = COUNTRY_CODE,
                    latitude = district.latitude,
                    longitude = district.longitude,
                    preferred = false,
                    stateCode = selected.state?.zones,
                    newAddressId = null,
                    intersection = form.intersection,
                    sector = district.id,
                    reference = form.reference,
                    manuallyAddress = true,
                )
            )
            _isLoading.value = false
            // On success a lead event is sent before navigating. On failure the user stays on the
            // form and sees the message.
            if (result.isSuccess()) {
                sendEventGenerateLead("added address")
                emitEvent(AddAddressAction.NavigateToAddresses)
            } else {
                _errorMessage.value = result.errorOrNull()?.message
            }
        }
    }

    /**
     * Every field change passes through here, in this order: mark the form as edited, drop the
     * stale error, then apply the change atomically with update.
     */
    private fun edit(change: (CoverageMapUiState) -> CoverageMapUiState) {
        onChangeEditing()
        _errorMessage.value = null
        _uiState.update(change)
    }

    private companion object {
        const val COUNTRY_CODE = "CL"
    }
}
