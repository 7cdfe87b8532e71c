/*
 * Lists the communes of one region by picking them out of the zones that AddressRepository
 * returns, not through a separate request.
 */
package cl.belbetor.ecommerce.domain.usecases.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.address.AddressRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.address.entities.Commune
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The communes of the region with that name. */
class GetCommunesUseCase @Inject constructor(
    private val repository: AddressRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, List<Commune>>(dispatcher) {
    /**
     * Picks the first zone whose zones field equals the given name exactly; if none matches, or
     * that zone has no sectors, the result is empty. Coordinates that are not numbers become null,
     * so "-33.45" gives -33.45 and "" gives null.
     */
    override suspend fun execute(parameters: String): Result<List<Commune>> = repository.getZones().map { zones ->
        zones.firstOrNull { it.zones == parameters }?.sectors.orEmpty()
            .map { Commune(it.id, it.name, it.latitude.toDoubleOrNull(), it.longitude.toDoubleOrNull()) }
    }
}
