package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The delivery address chosen for the session. */
interface AddressViewModelDelegate {
    fun cleanAddressLocally()
}

class AddressViewModelDelegateImpl @Inject constructor(
    private val preferences: PreferencesDataSource,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : AddressViewModelDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {
    /** The district's inventory comes from the chosen address, so it goes with it. */
    override fun cleanAddressLocally() {
        launch { preferences.clearDistrictInventoryId() }
    }
}
