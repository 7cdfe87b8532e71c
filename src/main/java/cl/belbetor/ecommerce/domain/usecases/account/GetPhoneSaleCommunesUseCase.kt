/*
 * Loads the phone-sale communes through AccountDataSource on the IO dispatcher and converts them
 * to domain PhoneSale values.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.entities.PhoneSale
import cl.belbetor.ecommerce.domain.usecases.account.mapper.PhoneSaleCommunesMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The communes served by phone sale, with their schedules. */
class GetPhoneSaleCommunesUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: PhoneSaleCommunesMapper
) : SuspendUseCase<Unit, List<PhoneSale>>(dispatcher) {
    /**
     * PhoneSaleCommunesMapper keeps only communes that are not marked inactive and have a
     * non-blank name, and it sets each empty schedule to "Sin servicio".
     */
    override suspend fun execute(parameters: Unit): Result<List<PhoneSale>> =
        accountDataSource.getPhoneSaleCommunes().map(mapper::toDomain)
}
