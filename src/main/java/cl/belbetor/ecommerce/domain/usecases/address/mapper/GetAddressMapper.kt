/*
 * Turns the backend's address list into AddressCustomer items by handing each one to
 * AddressMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.address.mapper

import cl.belbetor.ecommerce.data.sources.address.entities.AddressCustomerResponse
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import javax.inject.Inject

/** The customer's saved addresses, the current (preferred) one first. */
class GetAddressMapper @Inject constructor(private val addressMapper: AddressMapper) {
    /**
     * sortedByDescending on a Boolean puts true first and is stable, so preferred entries lead and
     * the backend's order is kept within each group.
     */
    fun map(response: List<AddressCustomerResponse>): List<AddressCustomer> =
        response.map(addressMapper::map).sortedByDescending { it.preferred }
}
