/*
 * Registers a new account. It copies the fields of the UI's SignUpData into a SignUpRequest, sends
 * it with SignUpDataSource.register and drops the response body, returning a Result of Unit.
 */
package cl.belbetor.ecommerce.domain.usecases.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.signup.SignUpDataSource
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpRequest
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Creates the customer's account from the sign-up form and its password. */
class SignUpUseCase @Inject constructor(
    private val repository: SignUpDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<SignUpData, Unit>(dispatcher) {
    /**
     * with(parameters) makes SignUpData's fields readable by bare name, so each right-hand side
     * below is a SignUpData property and each named argument is a SignUpRequest field. For
     * example, numberDocument goes to documentNumber and institute to pensionHealthInstitution.
     */
    override suspend fun execute(parameters: SignUpData): Result<Unit> = with(parameters) {
        // The trailing map { } turns whatever register returns on success into Unit, so callers
        // learn only success or failure.
        repository.register(
            SignUpRequest(
                documentNumber = numberDocument,
                documentType = typeDocument,
                firstName = name,
                lastName = lastName,
                email = email,
                password = password,
                phoneMobile = phoneNumber,
                birthday = birthDate,
                gender = gender,
                pensionHealthInstitution = institute
            )
        ).map { }
    }
}
