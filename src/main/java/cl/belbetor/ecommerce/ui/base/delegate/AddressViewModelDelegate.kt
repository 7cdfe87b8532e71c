package cl.belbetor.ecommerce.ui.base.delegate

import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.address.AddAddressUseCase
import cl.belbetor.ecommerce.domain.usecases.address.DeleteAddressUseCase
import cl.belbetor.ecommerce.domain.usecases.address.GetAddressUseCase
import cl.belbetor.ecommerce.domain.usecases.address.UpdateAddressUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressRegister
import cl.belbetor.ecommerce.domain.usecases.address.entities.Sector
import cl.belbetor.ecommerce.ui.base.entities.AddressCustomerPresentation
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegateImpl
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The delivery address chosen for the session: the customer's saved addresses, the current
 * (preferred) one first. The current address's commune sets the inventory.
 */
interface AddressViewModelDelegate {
    val currentAddress: StateFlow<AddressCustomerPresentation?>
    val addressList: StateFlow<List<AddressCustomer>>
    val isLoadingAddress: StateFlow<Boolean>

    fun cleanAddressLocally()

    fun onLoadAddresses()

    /** Makes the address the current one (the backend's preferred) and follows its inventory. */
    fun onSelectAddress(address: AddressCustomer)

    fun onDeleteAddress(address: AddressCustomer)

    /** Saves a new address and reloads the list. */
    suspend fun addAddress(address: AddressRegister): Result<AddressCustomer>
}

@Singleton
class AddressViewModelDelegateImpl @Inject constructor(
    private val preferences: PreferencesDataSource,
    private val getAddressUseCase: GetAddressUseCase,
    private val addAddressUseCase: AddAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : AddressViewModelDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {
    private val _addressList = MutableStateFlow<List<AddressCustomer>>(emptyList())
    override val addressList: StateFlow<List<AddressCustomer>> get() = _addressList.asStateFlow()

    private val _currentAddress = MutableStateFlow<AddressCustomerPresentation?>(null)
    override val currentAddress: StateFlow<AddressCustomerPresentation?> get() = _currentAddress.asStateFlow()

    private val _isLoadingAddress = MutableStateFlow(false)
    override val isLoadingAddress: StateFlow<Boolean> get() = _isLoadingAddress.asStateFlow()

    /** The district's inventory comes from the chosen address, so it goes with it. */
    override fun cleanAddressLocally() {
        _addressList.value = emptyList()
        _currentAddress.value = null
        launch { preferences.clearDistrictInventoryId() }
    }

    override fun onLoadAddresses() {
        launch { reload() }
    }

    override fun onSelectAddress(address: AddressCustomer) {
        launch {
            _isLoadingAddress.value = true
            if (updateAddressUseCase(address.toRegister().copy(preferred = true)).isSuccess()) reload(followInventory = true)
            _isLoadingAddress.value = false
        }
    }

    override fun onDeleteAddress(address: AddressCustomer) {
        launch {
            _isLoadingAddress.value = true
            if (deleteAddressUseCase(address.id.orEmpty()).isSuccess()) reload()
            _isLoadingAddress.value = false
        }
    }

    override suspend fun addAddress(address: AddressRegister): Result<AddressCustomer> =
        addAddressUseCase(address).also { if (it.isSuccess()) reload() }

    /**
     * The list again. The current address's commune becomes the district kept on the device when
     * [followInventory] asks for it or the current address changed (a new one saved as preferred,
     * the current one deleted); the first load keeps the district chosen in the sheet.
     */
    private suspend fun reload(followInventory: Boolean = false) {
        val list = getAddressUseCase(Unit).dataOrNull() ?: return
        val previous = _currentAddress.value
        _addressList.value = list
        val current = list.firstOrNull { it.preferred }
        _currentAddress.value = current?.let { AddressCustomerPresentation(it.id.orEmpty(), it.address.orEmpty()) }
        val changed = previous != null && previous.id != current?.id
        if ((followInventory || changed) && current != null && current.inventoryId.isNotEmpty()) {
            // kept as the district is, so the inventory and the region / commune sheet follow it
            val district = Sector(current.city, current.sector, current.inventoryId, null, current.latitude, current.longitude)
            sharedPreferences.edit()
                .putString(SectorDelegateImpl.KEY_DISTRICT, gson.toJson(SectorDelegateImpl.StoredDistrict(current.region, district)))
                .putString(SectorDelegateImpl.KEY_DISTRICT_INVENTORY_ID, current.inventoryId)
                .apply()
        }
    }

    /** The register that saves the address as it is. */
    private fun AddressCustomer.toRegister() = AddressRegister(
        address1 = address1,
        address2 = reference,
        addressId = id.orEmpty(),
        city = city,
        countryCode = COUNTRY_CODE,
        latitude = latitude,
        longitude = longitude,
        preferred = preferred,
        stateCode = stateCode,
        newAddressId = null,
        sector = sector,
        reference = reference,
        manuallyAddress = false,
    )

    private companion object {
        const val COUNTRY_CODE = "CL"
    }
}
