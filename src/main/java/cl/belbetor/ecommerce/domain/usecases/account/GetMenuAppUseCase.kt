/*
 * Chooses between two side menus by a Boolean and maps the fetched generic menu into menu items,
 * on the IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MenuAppMapper
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The side menu for a guest (true) or a signed-in customer (false). */
class GetMenuAppUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: MenuAppMapper
) : SuspendUseCase<Boolean, List<MenuItemPresentation>>(dispatcher) {
    /**
     * Invoking with true fetches "sideMenuGuest" and invoking with false fetches "sideMenuUser".
     * MenuAppMapper then flattens all blocks into one list and drops every item that lacks a name
     * or a target.
     */
    override suspend fun execute(parameters: Boolean): Result<List<MenuItemPresentation>> =
        accountDataSource.getGenericMenu(if (parameters) GUEST_MENU_ID else USER_MENU_ID).map(mapper::toPresentation)

    private companion object {
        const val GUEST_MENU_ID = "sideMenuGuest"
        const val USER_MENU_ID = "sideMenuUser"
    }
}
