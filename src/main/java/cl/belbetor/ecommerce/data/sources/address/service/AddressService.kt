package cl.belbetor.ecommerce.data.sources.address.service

import cl.belbetor.ecommerce.data.sources.address.entities.AddressCustomerResponse
import cl.belbetor.ecommerce.data.sources.address.entities.ZoneResponse
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressRegister
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's customer addresses requests; each is added with the job that calls it. */
interface AddressService {
    /** The regions and communes the stores serve. */
    @GET("/customer-service/zones")
    suspend fun getZones(): List<ZoneResponse>

    /** The signed-in customer's saved addresses. */
    @GET("/customer-service/addresses")
    suspend fun getAddresses(): List<AddressCustomerResponse>

    @POST("/customer-service/addresses")
    suspend fun addAddress(@Body address: AddressRegister): AddressCustomerResponse

    /** Updates the address [id]; the register's newAddressId renames it, preferred makes it the current one. */
    @PUT("/customer-service/addresses/{id}")
    suspend fun updateAddress(@Path("id") id: String, @Body address: AddressRegister): AddressCustomerResponse

    @DELETE("/customer-service/addresses/{id}")
    suspend fun deleteAddress(@Path("id") id: String): Response<Unit>
}
