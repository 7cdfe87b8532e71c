/*
 * Checks sign-up data with the server. It builds a ValidateSignUpRequest from
 * ValidateSignUpParam's email, document number and document type, sends it with
 * SignUpDataSource.validateParams, and turns the reply into UniqueFieldsSignUp.
 */
package cl.belbetor.ecommerce.domain.usecases.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.signup.SignUpDataSource
import cl.belbetor.ecommerce.data.sources.signup.entities.ValidateSignUpRequest
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.entities.UniqueFieldsSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Asks the server whether the e-mail (and document) are free for a new account. */
class ValidateParamsSignUpUseCase @Inject constructor(
    private val repository: SignUpDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<ValidateSignUpParam, UniqueFieldsSignUp>(dispatcher) {
    /**
     * Request arguments are positional: email, document number, document type. The reply's
     * emailExists and documentExists are copied as they are, and UniqueFieldsSignUp holds nullable
     * Booleans, so a null flag stays null rather than reading as false.
     */
    override suspend fun execute(parameters: ValidateSignUpParam): Result<UniqueFieldsSignUp> =
        repository.validateParams(
            ValidateSignUpRequest(parameters.email, parameters.documentNumber, parameters.documentType)
        ).map { UniqueFieldsSignUp(it.emailExists, it.documentExists) }
}
