/*
 * Saves a new address for the customer through the address data source and returns the stored
 * record in the shape the screens use. The injected IO dispatcher goes to SuspendUseCase, and the
 * repository's Result is passed through data's map with AddressMapper.map.
 */
package cl.belbetor.ecommerce.domain.usecases.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.address.AddressDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressRegister
import cl.belbetor.ecommerce.domain.usecases.address.mapper.AddressMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Adds one of the customer's addresses; the answer is the address as saved. */
class AddAddressUseCase @Inject constructor(
    private val repository: AddressDataSource,
    private val mapper: AddressMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<AddressRegister, AddressCustomer>(dispatcher) {
    /**
     * The AddressRegister goes unchanged to addAddress. AddressMapper then turns the backend's
     * answer into an AddressCustomer, so null text fields become empty strings and a missing
     * preferred flag becomes false.
     */
    override suspend fun execute(parameters: AddressRegister): Result<AddressCustomer> =
        repository.addAddress(parameters).map(mapper::map)
}
