/*
 * Converts one backend address record into the AddressCustomer the screens use. The add and update
 * use cases and GetAddressMapper all rely on it.
 */
package cl.belbetor.ecommerce.domain.usecases.address.mapper

import cl.belbetor.ecommerce.data.sources.address.entities.AddressCustomerResponse
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import javax.inject.Inject

/** A saved address as the backend answers it, for the screens. */
class AddressMapper @Inject constructor() {
    /**
     * id and address keep their nulls. Every other text field falls back to an empty string and
     * preferred falls back to false, so those two fields are the only ones in the result that can
     * be null.
     */
    fun map(response: AddressCustomerResponse): AddressCustomer = AddressCustomer(
        id = response.id,
        address = response.address,
        name = response.name.orEmpty(),
        address1 = response.address1.orEmpty(),
        reference = response.reference.orEmpty(),
        city = response.city.orEmpty(),
        stateCode = response.stateCode.orEmpty(),
        region = response.region.orEmpty(),
        sector = response.sector.orEmpty(),
        inventoryId = response.inventoryId.orEmpty(),
        latitude = response.latitude.orEmpty(),
        longitude = response.longitude.orEmpty(),
        preferred = response.preferred ?: false,
    )
}
