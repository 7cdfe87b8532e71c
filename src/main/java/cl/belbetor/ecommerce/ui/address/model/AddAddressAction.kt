package cl.belbetor.ecommerce.ui.address.model

import cl.belbetor.ecommerce.base.BaseEvent

/** What saving an address led to; also the kind of sheet the pin map shows. */
sealed class AddAddressAction : BaseEvent() {
    object Successful : AddAddressAction()
    object Error : AddAddressAction()
    object DismissDialog : AddAddressAction()
    object NavigateToAddresses : AddAddressAction()
}
