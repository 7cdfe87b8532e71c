/*
 * Sends the profile changes through AccountDataSource on the IO dispatcher and maps the backend's
 * answer to ProfilePresentation with the same mapper that loading the profile uses.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Saves the customer's changed profile; the backend answers the profile it keeps, or why it refused. */
class UpdateAccountProfileUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: AccountProfileMapper
) : SuspendUseCase<ProfileUpdateParams, ProfilePresentation>(dispatcher) {
    /**
     * The parameters go to the data source as given, with no checks here; the profile the backend
     * returns, not the input, is what gets mapped and shown.
     */
    override suspend fun execute(parameters: ProfileUpdateParams): Result<ProfilePresentation> =
        accountDataSource.updateCustomerProfile(parameters).map(mapper::toPresentation)
}
