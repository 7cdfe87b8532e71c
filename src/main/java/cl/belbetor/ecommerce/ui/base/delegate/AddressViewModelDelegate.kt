package cl.belbetor.ecommerce.ui.base.delegate

import javax.inject.Inject

/** The delivery address chosen for the session. */
interface AddressViewModelDelegate {
    fun cleanAddressLocally()
}

class AddressViewModelDelegateImpl @Inject constructor(
    private val preferences: android.content.SharedPreferences
) : AddressViewModelDelegate {
    override fun cleanAddressLocally() {
        preferences.edit().remove(KEY_DISTRICT_INVENTORY_ID).remove(KEY_ADDRESS).apply()
    }

    private companion object {
        const val KEY_DISTRICT_INVENTORY_ID = "district_inventory_id"
        const val KEY_ADDRESS = "address"
    }
}
