/*
 * Fetches one generic menu by a fixed id and splits it into steps and sections with
 * AssistedShoppingMenuMapper, running on the IO dispatcher through SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AssistedShoppingMenuMapper
import cl.belbetor.ecommerce.ui.account.entity.AssistedShoppingPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The assisted (phone) shopping page: its steps and its sections, from the Contentful menu. */
class GetAssistedShoppingMenuUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: AssistedShoppingMenuMapper
) : SuspendUseCase<Unit, AssistedShoppingPresentation>(dispatcher) {
    /**
     * Takes no input, so callers invoke it with Unit; the mapper picks the block with id "steps"
     * out of the fetched menu.
     */
    override suspend fun execute(parameters: Unit): Result<AssistedShoppingPresentation> =
        accountDataSource.getGenericMenu(MENU_ID).map(mapper::toPresentation)

    private companion object {
        const val MENU_ID = "assistedShopping"
    }
}
