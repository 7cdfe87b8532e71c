/*
 * Implements SignUpDataSource by sending each call through SignUpService inside
 * BaseRemoteDataSource.getResult, so every reply reaches the caller wrapped in a Result.
 */
package cl.belbetor.ecommerce.data.sources.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.recoverpassword.entities.RecoverPasswordRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.HealthInstitutionResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.UniqueFieldsSignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.ValidateSignUpRequest
import cl.belbetor.ecommerce.data.sources.signup.service.SignUpService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject
import retrofit2.HttpException

class SignUpRepository @Inject constructor(
    private val service: SignUpService
) : BaseRemoteDataSource(), SignUpDataSource {
    override suspend fun getHealthInstitutions(): Result<List<HealthInstitutionResponse>> =
        getResult { service.getHealthInstitutions() }

    override suspend fun validateParams(request: ValidateSignUpRequest): Result<UniqueFieldsSignUpResponse> =
        getResult { service.validateParams(request) }

    override suspend fun register(request: SignUpRequest): Result<ProfileResponse> =
        getResult { service.register(request) }

    override suspend fun recoverPassword(documentNumber: String): Result<Unit> = getResult {
        val response = service.recoverPassword(RecoverPasswordRequest(documentNumber))
        // Because recoverPassword returns Response<Unit>, Retrofit does not throw on an error
        // status. A non-2xx reply, say 404, is therefore turned into an HttpException here, so it
        // reaches getResult the same way the other calls' failures do. On success the block yields
        // Unit.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
