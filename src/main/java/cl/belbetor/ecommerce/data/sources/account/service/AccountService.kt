/*
 * Declares Retrofit calls for the customer profile, phone-sale communes and the statement
 * download. The three calls that return a body directly throw on a non-2xx status. The statement
 * call returns the raw Response instead.
 */
package cl.belbetor.ecommerce.data.sources.account.service

import cl.belbetor.ecommerce.data.sources.account.entities.PhoneSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import cl.belbetor.ecommerce.data.sources.account.entities.UserInvoiceRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AccountService {
    @GET("/customer-service/customers/profile")
    suspend fun getCustomerProfile(): ProfileResponse

    @PUT("/customer-service/customers/profile")
    suspend fun updateCustomerProfile(@Body profileRequest: ProfileUpdateRequest): ProfileResponse

    @GET("/customer-service/phone-sale/communes")
    suspend fun getPhoneSaleCommunes(): List<PhoneSaleResponse>

    @Streaming
    @POST
    suspend fun getCustomerInvoice(@Url url: String, @Body userInvoiceRequest: UserInvoiceRequest): Response<ResponseBody>
}
