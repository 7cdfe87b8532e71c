/*
 * Fetches the regions, each with its communes, from the address data source on the injected IO
 * dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.address.AddressDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.Zones
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The regions with the communes the stores serve. */
class GetZonesUseCase @Inject constructor(
    private val repository: AddressDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<Zones>>(dispatcher) {
    /**
     * No mapping is applied: the data source's Result<List<Zones>> is returned untouched, so
     * callers get the Zones type directly.
     */
    override suspend fun execute(parameters: Unit): Result<List<Zones>> = repository.getZones()
}
