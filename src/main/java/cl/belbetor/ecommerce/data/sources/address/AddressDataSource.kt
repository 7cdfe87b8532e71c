/*
 * AddressRepository wraps each Retrofit call in getResult from BaseRemoteDataSource to produce a
 * Result. Zones are rebuilt from nullable response fields into domain types. Address calls return
 * the response types unchanged. The delete call returns no body, so its status is checked in code.
 */
package cl.belbetor.ecommerce.data.sources.address

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.address.entities.AddressCustomerResponse
import cl.belbetor.ecommerce.data.sources.address.service.AddressService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressRegister
import cl.belbetor.ecommerce.domain.usecases.address.entities.Sector
import cl.belbetor.ecommerce.domain.usecases.address.entities.Zones
import javax.inject.Inject
import retrofit2.HttpException

/** The customer's addresses and the regions and communes served. */
interface AddressDataSource {
    suspend fun getZones(): Result<List<Zones>>

    suspend fun getAddresses(): Result<List<AddressCustomerResponse>>

    suspend fun addAddress(address: AddressRegister): Result<AddressCustomerResponse>

    suspend fun updateAddress(address: AddressRegister): Result<AddressCustomerResponse>

    suspend fun deleteAddress(id: String): Result<Unit>
}

class AddressRepository @Inject constructor(private val service: AddressService) : BaseRemoteDataSource(), AddressDataSource {
    /**
     * Missing names, ids, zone ids and coordinates become "", missing sector lists become empty,
     * and image stays nullable. Example: a zone with null name and null sectors becomes Zones("",
     * []).
     */
    override suspend fun getZones(): Result<List<Zones>> = getResult { service.getZones() }.map { zones ->
        zones.map { zone ->
            Zones(zone.name.orEmpty(), zone.sectors.orEmpty().map {
                Sector(it.name.orEmpty(), it.id.orEmpty(), it.zoneId.orEmpty(), it.image, it.latitude.orEmpty(), it.longitude.orEmpty())
            })
        }
    }

    /**
     * Unlike getZones, the addresses are returned in their response shape.
     */
    override suspend fun getAddresses(): Result<List<AddressCustomerResponse>> = getResult { service.getAddresses() }

    override suspend fun addAddress(address: AddressRegister): Result<AddressCustomerResponse> =
        getResult { service.addAddress(address) }

    /** The register's addressId names the address to update. */
    override suspend fun updateAddress(address: AddressRegister): Result<AddressCustomerResponse> =
        getResult { service.updateAddress(address.addressId, address) }

    /**
     * A Response<Unit> does not throw on an error status. A non-2xx is therefore raised here as an
     * HttpException, so the call does not count as a success.
     */
    override suspend fun deleteAddress(id: String): Result<Unit> = getResult {
        val response = service.deleteAddress(id)
        if (!response.isSuccessful) throw HttpException(response)
    }
}
