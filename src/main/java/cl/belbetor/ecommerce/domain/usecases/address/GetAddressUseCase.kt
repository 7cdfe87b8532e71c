/*
 * Loads the customer's saved addresses from the address data source and shapes them for the
 * screens with GetAddressMapper, on the injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.address.AddressDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import cl.belbetor.ecommerce.domain.usecases.address.mapper.GetAddressMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The signed-in customer's saved addresses. */
class GetAddressUseCase @Inject constructor(
    private val repository: AddressDataSource,
    private val mapper: GetAddressMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<AddressCustomer>>(dispatcher) {
    /**
     * Takes no input. The list from getAddresses is converted item by item and reordered so that
     * any preferred address comes before the rest.
     */
    override suspend fun execute(parameters: Unit): Result<List<AddressCustomer>> =
        repository.getAddresses().map(mapper::map)
}
