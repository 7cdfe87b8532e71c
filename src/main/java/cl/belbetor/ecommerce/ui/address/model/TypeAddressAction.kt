/*
 * Tells whether an address is being added, an existing one updated, or neither.
 */
package cl.belbetor.ecommerce.ui.address.model

import cl.belbetor.ecommerce.ui.base.entities.AddressCustomerPresentation

sealed class TypeAddressAction {
    data class Add(val hideComponents: Boolean, val mainStreet: String, val placeId: String) :
        TypeAddressAction()

    data class Update(val address: AddressCustomerPresentation) : TypeAddressAction()
    /**
     * NONE is an object, so every use shares one instance.
     */
    object NONE : TypeAddressAction()
}
