package cl.belbetor.ecommerce.domain.usecases.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.signup.SignUpDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Asks the server to e-mail a new password to the customer with that document number. */
class RecoverPasswordUseCase @Inject constructor(
    private val repository: SignUpDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String): Result<Unit> = repository.recoverPassword(parameters)
}
