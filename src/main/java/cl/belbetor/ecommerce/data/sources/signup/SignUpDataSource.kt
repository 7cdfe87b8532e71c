/*
 * Declares the sign-up calls: the health institutions list, the email and document check, the
 * registration, which answers with a ProfileResponse, and a password recovery request keyed by
 * document number. Every answer is wrapped in Result.
 */
package cl.belbetor.ecommerce.data.sources.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.HealthInstitutionResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.UniqueFieldsSignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.ValidateSignUpRequest

interface SignUpDataSource {
    suspend fun getHealthInstitutions(): Result<List<HealthInstitutionResponse>>

    suspend fun validateParams(request: ValidateSignUpRequest): Result<UniqueFieldsSignUpResponse>

    suspend fun register(request: SignUpRequest): Result<ProfileResponse>

    suspend fun recoverPassword(documentNumber: String): Result<Unit>
}
