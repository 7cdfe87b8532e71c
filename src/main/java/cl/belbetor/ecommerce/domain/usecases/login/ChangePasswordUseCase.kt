/*
 * Changes the signed-in customer's password by passing the current and the new password to
 * LoginDataSource. The IO-qualified dispatcher is given to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.login.entities.ChangePasswordParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ChangePasswordUseCase @Inject constructor(
    private val loginDataSource: LoginDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<ChangePasswordParams, Unit>(dispatcher) {
    /**
     * Both strings are forwarded unchanged and in this order, current password first. The data
     * source's Result<Unit> is returned as is.
     */
    override suspend fun execute(parameters: ChangePasswordParams): Result<Unit> =
        loginDataSource.changePassword(parameters.currentPassword, parameters.newPassword)
}
