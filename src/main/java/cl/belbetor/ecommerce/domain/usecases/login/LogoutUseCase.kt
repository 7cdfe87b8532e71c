/*
 * Signs the customer out through LoginDataSource, on the IO-qualified dispatcher given to
 * SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LogoutUseCase @Inject constructor(
    private val repository: LoginDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    /**
     * Needs no input and returns logout's Result unchanged.
     */
    override suspend fun execute(parameters: Unit): Result<Unit> = repository.logout()
}
