/*
 * Returns the club benefits from AccountDataSource on the IO dispatcher, with no mapping step.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.entities.Benefit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The club's benefits, from Contentful. */
class GetClubBenefitsUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<Benefit>>(dispatcher) {
    /**
     * The data source's Result is passed on unchanged; only an exception it throws is turned into
     * Result.Error by SuspendUseCase.
     */
    override suspend fun execute(parameters: Unit): Result<List<Benefit>> = accountDataSource.getClubBenefits()
}
