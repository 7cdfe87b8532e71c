/*
 * Fetches the generic menu "specialityProgramsMenu" through AccountDataSource on the IO dispatcher
 * and maps it into SpecialityMenu entries.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.SpecialityProgramMenuMapper
import cl.belbetor.ecommerce.ui.specialityprograms.entity.SpecialityMenu
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The speciality programs (a Contentful generic menu). */
class GetSpecialityProgramsUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: SpecialityProgramMenuMapper
) : SuspendUseCase<Unit, List<SpecialityMenu>>(dispatcher) {
    /**
     * SpecialityProgramMenuMapper does the mapping. SuspendUseCase turns any exception thrown by
     * the fetch or by that mapper into Result.Error, so callers see a failure only as a Result.
     */
    override suspend fun execute(parameters: Unit): Result<List<SpecialityMenu>> =
        accountDataSource.getGenericMenu(SPECIALITY_PROGRAMS_MENU_ID).map(mapper::toPresentation)

    private companion object {
        const val SPECIALITY_PROGRAMS_MENU_ID = "specialityProgramsMenu"
    }
}
