package cl.belbetor.ecommerce.ui.address.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The customer's saved addresses: choose the current one, delete one. */
@HiltViewModel
class AddressViewModel @Inject constructor(
    addressViewModelDelegate: AddressViewModelDelegate,
) : ViewModel(), AddressViewModelDelegate by addressViewModelDelegate {
    init {
        onLoadAddresses()
    }
}
