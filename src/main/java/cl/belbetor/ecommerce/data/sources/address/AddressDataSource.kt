package cl.belbetor.ecommerce.data.sources.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.address.service.AddressService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.address.entities.Sector
import cl.belbetor.ecommerce.domain.usecases.address.entities.Zones
import javax.inject.Inject

/** The customer's addresses and the regions and communes served. */
interface AddressDataSource {
    suspend fun getZones(): Result<List<Zones>>
}

class AddressRepository @Inject constructor(private val service: AddressService) : BaseRemoteDataSource(), AddressDataSource {
    override suspend fun getZones(): Result<List<Zones>> = getResult { service.getZones() }.map { zones ->
        zones.map { zone ->
            Zones(zone.name.orEmpty(), zone.sectors.orEmpty().map {
                Sector(it.name.orEmpty(), it.id.orEmpty(), it.zoneId.orEmpty(), it.image, it.latitude.orEmpty(), it.longitude.orEmpty())
            })
        }
    }
}
