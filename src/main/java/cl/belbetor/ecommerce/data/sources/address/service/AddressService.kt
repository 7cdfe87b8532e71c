package cl.belbetor.ecommerce.data.sources.address.service

import cl.belbetor.ecommerce.data.sources.address.entities.ZoneResponse
import retrofit2.http.GET

/** The backend's customer addresses requests; each is added with the job that calls it. */
interface AddressService {
    /** The regions and communes the stores serve. */
    @GET("/customer-service/zones")
    suspend fun getZones(): List<ZoneResponse>
}
