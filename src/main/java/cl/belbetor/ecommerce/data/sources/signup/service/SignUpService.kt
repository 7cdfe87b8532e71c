/*
 * Retrofit definitions of the customer-service sign-up endpoints. The first three return their
 * body type directly, so Retrofit throws HttpException on a non-2xx status. recoverPassword
 * returns Response<Unit>, so an error status arrives as an ordinary value that SignUpRepository
 * must check itself. Each POST sends its request object as the JSON body.
 */
package cl.belbetor.ecommerce.data.sources.signup.service

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.recoverpassword.entities.RecoverPasswordRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.HealthInstitutionResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.UniqueFieldsSignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.ValidateSignUpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SignUpService {
    @GET("/customer-service/health-institutions")
    suspend fun getHealthInstitutions(): List<HealthInstitutionResponse>

    @POST("/customer-service/customers/validate")
    suspend fun validateParams(@Body request: ValidateSignUpRequest): UniqueFieldsSignUpResponse

    @POST("/customer-service/customers")
    suspend fun register(@Body request: SignUpRequest): ProfileResponse

    @POST("/customer-service/customers/recover-password")
    suspend fun recoverPassword(@Body request: RecoverPasswordRequest): Response<Unit>
}
