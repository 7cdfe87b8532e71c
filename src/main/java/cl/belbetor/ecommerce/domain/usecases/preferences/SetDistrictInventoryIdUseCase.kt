/*
 * Stores a district inventory id string in PreferencesDataSource through a SuspendUseCase that
 * takes the id and returns a Result of Unit.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetDistrictInventoryIdUseCase
@Inject
constructor(
  private val repository: PreferencesDataSource,
  @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {

  // There is no check here, so whatever string arrives, empty or not, is what
  // setDistrictInventoryId receives.
  override suspend fun execute(parameters: String): Result<Unit> {
    return repository.setDistrictInventoryId(parameters)
  }
}
