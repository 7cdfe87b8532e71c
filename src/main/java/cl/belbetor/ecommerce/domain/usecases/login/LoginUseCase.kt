/*
 * Signs the customer in through LoginDataSource and converts the returned account with
 * AccountProfileMapper into the ProfilePresentation the account screens use. The IO-qualified
 * dispatcher is handed to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Signs in with the credential, or as a guest when it is null. */
class LoginUseCase @Inject constructor(
    private val loginRepository: LoginDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: AccountProfileMapper
) : SuspendUseCase<UserCredential?, ProfilePresentation>(dispatcher) {
    /**
     * The nullable credential is forwarded untouched to login. The account it returns is mapped to
     * ProfilePresentation inside the same Result.
     */
    override suspend fun execute(parameters: UserCredential?): Result<ProfilePresentation> =
        loginRepository.login(parameters).map(mapper::toPresentation)
}
