/*
 * Fetches the generic menu "homeMenu" through AccountDataSource on the IO dispatcher and turns its
 * blocks into home feed entries with MainMenuMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MainMenuMapper
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The home feed's blocks, from the content service's home menu. */
class GetMainMenuUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: MainMenuMapper,
) : SuspendUseCase<Unit, List<MainMenuPresentation>>(dispatcher) {
    /**
     * Blocks whose name the mapper does not know drop out, so a menu made only of unknown blocks
     * yields an empty list rather than an error.
     */
    override suspend fun execute(parameters: Unit): Result<List<MainMenuPresentation>> =
        accountDataSource.getGenericMenu(HOME_MENU_ID).map(mapper::toPresentation)

    private companion object {
        const val HOME_MENU_ID = "homeMenu"
    }
}
