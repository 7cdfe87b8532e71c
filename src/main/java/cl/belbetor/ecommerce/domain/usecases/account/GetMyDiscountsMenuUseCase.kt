/*
 * Fetches the generic menu "myDiscountsMenu" through AccountDataSource on the IO dispatcher and
 * maps its items to DiscountMenu entries.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MyDiscountsMenuMapper
import cl.belbetor.ecommerce.ui.discount.entities.DiscountMenu
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The discounts tab's menu (a Contentful generic menu). */
class GetMyDiscountsMenuUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: MyDiscountsMenuMapper
) : SuspendUseCase<Unit, List<DiscountMenu>>(dispatcher) {
    /**
     * MyDiscountsMenuMapper flattens every block into one list and drops nameless items, filling a
     * missing description, image or target with an empty string; any exception from the fetch or
     * the mapping ends as Result.Error through SuspendUseCase.
     */
    override suspend fun execute(parameters: Unit): Result<List<DiscountMenu>> =
        accountDataSource.getGenericMenu(MY_DISCOUNTS_MENU_ID).map(mapper::toPresentation)

    private companion object {
        const val MY_DISCOUNTS_MENU_ID = "myDiscountsMenu"
    }
}
