/*
 * Loads the customer profile through AccountDataSource on the IO dispatcher and turns the response
 * into the screen's ProfilePresentation with AccountProfileMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The signed-in customer's profile from the backend. */
class GetAccountProfileUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: AccountProfileMapper
) : SuspendUseCase<Unit, ProfilePresentation>(dispatcher) {
    /**
     * SuspendUseCase runs this inside withContext on the injected dispatcher, so an exception
     * thrown by the data source or the mapper comes back as Result.Error.
     */
    override suspend fun execute(parameters: Unit): Result<ProfilePresentation> =
        accountDataSource.getCustomerProfile().map(mapper::toPresentation)
}
