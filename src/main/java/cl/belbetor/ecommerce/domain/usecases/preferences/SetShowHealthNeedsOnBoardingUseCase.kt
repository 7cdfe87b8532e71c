package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes the Boolean to store and returns Unit. The value is written through setShowHealthNeedsOnBoarding, and
 * that call's Result is handed back.
 */
class SetShowHealthNeedsOnBoardingUseCase
@Inject
constructor(
  private val repository: PreferencesDataSource,
  @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Boolean, Unit>(dispatcher) {

  override suspend fun execute(parameters: Boolean): Result<Unit> {
    return repository.setShowHealthNeedsOnBoarding(parameters)
  }
}
