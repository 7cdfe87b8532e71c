/*
 * Fetches a map of strings from SettingDataSource.getBlacklist and returns it through a no-input
 * SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.setting

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.setting.SettingDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The settings blacklist: URL patterns by the action that replaces the page. */
class SettingUseCase @Inject constructor(
    private val repository: SettingDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Map<String, String>>(dispatcher) {
    /**
     * The map comes back exactly as the source returns it; keys and values are not checked or
     * rearranged here.
     */
    override suspend fun execute(parameters: Unit): Result<Map<String, String>> = repository.getBlacklist()
}
