/*
 * Asks whether a tooltip of a given TooltipType was shown: execute passes the type to
 * wasShownTooltip on the PreferencesDataSource and returns that Result<Boolean> as is.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.TooltipType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class WasShownTooltipUseCase
@Inject
constructor(
  private val repository: PreferencesDataSource,
  @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<TooltipType, Boolean>(dispatcher) {

  // The TooltipType is the only input and goes through untouched, and this use case writes nothing
  // back.
  override suspend fun execute(parameters: TooltipType): Result<Boolean> {
    return repository.wasShownTooltip(parameters)
  }
}
