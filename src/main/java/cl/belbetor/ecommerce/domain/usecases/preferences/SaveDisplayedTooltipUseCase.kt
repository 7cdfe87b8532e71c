/*
 * Persists, through PreferencesDataSource, that a TooltipType has been shown; the use case takes
 * the tooltip type and yields a Result of Unit.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.TooltipType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Stores that the tooltip was dismissed, so it is not shown again. */
class SaveDisplayedTooltipUseCase @Inject constructor(
    private val repository: PreferencesDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<TooltipType, Unit>(dispatcher) {
    /**
     * The enum value is forwarded as it is, so adding a TooltipType needs no change here.
     */
    override suspend fun execute(parameters: TooltipType): Result<Unit> = repository.saveDisplayedTooltip(parameters)
}
