/*
 * Removes a saved address by its id through the address data source, on the injected IO
 * dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.address.AddressDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Deletes the customer's address with that id. */
class DeleteAddressUseCase @Inject constructor(
    private val repository: AddressDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * The id string goes straight to deleteAddress, and its Result<Unit> is returned as is, with
     * no mapping step.
     */
    override suspend fun execute(parameters: String): Result<Unit> = repository.deleteAddress(parameters)
}
