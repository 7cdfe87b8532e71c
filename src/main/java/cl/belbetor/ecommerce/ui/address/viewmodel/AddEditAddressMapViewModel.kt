/*
 * Turns a map coordinate into a saved address. getLocationByCoordinates asks
 * CurrentLocationUseCase for a place at the coordinates, getPlaceDetail fetches that place's
 * details, and then addAddress or updateAddress sends an AddressRegister built from the form state
 * plus the values stored by setupUI. Each step runs in its own launch block, and a failure at any
 * stage sets the map state's error flag, emits AddAddressAction.Error and clears isLoading.
 * setupUI has to run before a lookup reaches getAddressRegister, because that method reads
 * lateinit fields that only setupUI assigns. onActionResult then turns the last error flag into
 * dismiss-or-navigate.
 */
package cl.belbetor.ecommerce.ui.address.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.address.AddAddressUseCase
import cl.belbetor.ecommerce.domain.usecases.address.UpdateAddressUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressRegister
import cl.belbetor.ecommerce.domain.usecases.googleplace.CurrentLocationUseCase
import cl.belbetor.ecommerce.domain.usecases.googleplace.DetailPlaceUseCase
import cl.belbetor.ecommerce.domain.usecases.googleplace.entities.LatLongParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.address.model.AddAddressAction
import cl.belbetor.ecommerce.ui.address.model.AddManualMapParams
import cl.belbetor.ecommerce.ui.address.model.PlaceDetailPresentation
import cl.belbetor.ecommerce.ui.address.state.AddEditAddressUiState
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.state.LoadingUIState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.util.orEmpty

import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddEditAddressMapViewModel @Inject constructor(
    private val detailPlaceUseCase: DetailPlaceUseCase,
    private val currentLocationUseCase: CurrentLocationUseCase,
    private val addAddressUseCase: AddAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    formAddressDelegate: FormAddressDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(), FormAddressDelegate by formAddressDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {
    /**
     * These three are assigned only in setupUI and are read by getAddressRegister, so that order
     * of calls is required.
     */
    private lateinit var _city: String
    private lateinit var _reference: String
    private lateinit var _stateCode: String
    /**
     * A non-empty value switches the whole flow into edit mode; isEditing is the only check, so an
     * empty id counts the same as null.
     */
    private var editAddressId: String? = null
    /**
     * A getter, not a stored property, so it is evaluated on each read and never touches
     * _addAddressUiState before that field is initialised further down.
     */
    val addAddressUiState get() = _addAddressUiState.asStateFlow()
    private val _currentUserLocation = MutableStateFlow<LatLng?>(null)
    val currentUserLocation get() = _currentUserLocation.asStateFlow()
    private val _mapStateUi = MutableStateFlow(LoadingUIState())
    val mapStateUi get() = _mapStateUi.asStateFlow()
    private val _addAddressUiState = MutableStateFlow(
        AddEditAddressUiState()
    )
    private val _typeBottomSheet = MutableStateFlow<AddAddressAction?>(null)
    val typeBottomSheet get() = _typeBottomSheet.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading get() = _isLoading.asStateFlow()
    /**
     * New addresses are always sent as preferred; setupUI replaces this only when it receives an
     * address id.
     */
    private var editIsPreferred: Boolean = true
    fun isEditing(): Boolean {
        return !editAddressId.isNullOrEmpty()
    }

    /**
     * isLoading goes true here and is reset only where a lookup or save ends in error, or where a
     * save succeeds.
     */
    fun getLocationByCoordinates(lat: Double, lng: Double) {
        launch {
            _isLoading.value = true
            val result =
                currentLocationUseCase(LatLongParams(lat = lat, lng = lng))
            if (result.isSuccess()) {
                result.dataOrNull()?.let { place ->
                    getPlaceDetail(place.placeId)
                }
                // Sent on every successful location lookup, whatever the outcome of the detail
                // fetch and save that follow.
                sendEventGenerateLead("added address")
            } else if (result.isError()) {
                _mapStateUi.update { it.copy(isLoading = false, isError = true) }
                emitEvent(AddAddressAction.Error)
                _isLoading.value = false
            }
        }
    }

    private fun getPlaceDetail(placeId: String) {
        launch {
            val result = detailPlaceUseCase(placeId)
            if (result.isSuccess()) {
                result.dataOrNull()?.let { place ->
                    if (isEditing()) {
                        updateAddress(place)
                    } else {
                        addAddress(place)
                    }
                }
            } else if (result.isError()) {
                _mapStateUi.update { it.copy(isLoading = false, isError = true) }
                emitEvent(AddAddressAction.Error)
                _isLoading.value = false
            }
        }
    }

    private fun addAddress(place: PlaceDetailPresentation?) {
        launch {
            // The map state shows loading while the save runs; isAdded becomes true only on
            // success, and onActionResult later reads isError from this same state.
            _mapStateUi.update { it.copy(isLoading = true) }
            val result =
                addAddressUseCase(getAddressRegister(place))
            if (result.isSuccess()) {
                _mapStateUi.update { it.copy(isLoading = false, isError = false, isAdded = true) }
                emitEvent(AddAddressAction.Successful)
                _isLoading.value = false
            } else if (result.isError()) {
                _mapStateUi.update { it.copy(isLoading = false, isError = true) }
                emitEvent(AddAddressAction.Error)
                _isLoading.value = false
            }
        }
    }

    private fun updateAddress(place: PlaceDetailPresentation?) {
        launch {
            _mapStateUi.update { it.copy(isLoading = true) }
            val result =
                updateAddressUseCase(getAddressRegister(place))
            if (result.isSuccess()) {
                _mapStateUi.update { it.copy(isLoading = false, isError = false, isAdded = true) }
                emitEvent(AddAddressAction.Successful)
                _isLoading.value = false
            } else if (result.isError()) {
                _mapStateUi.update { it.copy(isLoading = false, isError = true) }
                emitEvent(AddAddressAction.Error)
                _isLoading.value = false
            }
        }
    }

    /**
     * Call this only after setupUI: _city, _reference and _stateCode are lateinit and throw
     * UninitializedPropertyAccessException if read first. When editing, addressId carries the
     * existing address id and the typed name goes to newAddressId; a new address sends the typed
     * name and no newAddressId.
     */
    private fun getAddressRegister(place: PlaceDetailPresentation?): AddressRegister {
        val address = _addAddressUiState.value
        // When editing, address2 uses the reference given to setupUI, so text typed through
        // onReferenceChanged is not sent; a new address sends the typed reference.
        return AddressRegister(
            address1 = address.mainStreet,
            address2 = if (isEditing()) _reference else address.reference,
            addressId = if (isEditing()) editAddressId?.trim() ?: "" else address.name.trim(),
            city = _city,
            countryCode = place?.countryShort,
            idGooglePlace = place?.placeId.orEmpty(),
            latitude = place?.latLong?.latitude.orEmpty().toString(),
            longitude = place?.latLong?.longitude.orEmpty().toString(),
            preferred = editIsPreferred,
            stateCode = _stateCode,
            newAddressId = if (isEditing()) address.name.trim() else null,
            manuallyAddress = true
        )
    }

    /**
     * Reads the error flag left by the last lookup or save: after a failure it emits
     * DismissDialog, after a success (isError false) it emits NavigateToAddresses.
     */
    fun onActionResult() {
        emitEvent(
            if (_mapStateUi.value.isError) AddAddressAction.DismissDialog
            else AddAddressAction.NavigateToAddresses
        )
    }

    /**
     * Null clears the current bottom sheet type.
     */
    fun onChangeCurrentBottomSheet(type: AddAddressAction?) {
        _typeBottomSheet.value = type
    }

    /**
     * isBlank is recomputed on every change, so a name of "  " sets isBlank to true even though
     * the name is not empty.
     */
    fun onNameChanged(value: String) {
        _addAddressUiState.update {
            it.copy(
                name = value,
                isBlank = value.isBlank()
            )
        }
    }

    fun onReferenceChanged(value: String) {
        _addAddressUiState.update { it.copy(reference = value) }
    }

    /**
     * An empty addressId leaves editAddressId and editIsPreferred as they were, so the screen
     * stays in create mode unless a non-empty id was set before.
     */
    fun setupUI(data: AddManualMapParams) {
        if (data.addressId.isNotEmpty()) {
            editAddressId = data.addressId
            editIsPreferred = data.isPreferred
        }
        _stateCode = data.stateCode
        // A blank city falls back to the state code, e.g. city "" with stateCode "XY" gives _city
        // "XY".
        _city = data.city.ifBlank {
            data.stateCode
        }
        _reference = data.reference
        // Seeds the map position from the incoming coordinates so the screen can start there
        // before any lookup.
        _currentUserLocation.update {
            LatLng(data.latitude, data.longitude)
        }
        // Prefills the form; name and reference can then be changed through onNameChanged and
        // onReferenceChanged, but mainStreet is set only here.
        _addAddressUiState.update {
            it.copy(
                mainStreet = data.address,
                reference = data.reference,
                name = data.name
            )
        }
    }


}
