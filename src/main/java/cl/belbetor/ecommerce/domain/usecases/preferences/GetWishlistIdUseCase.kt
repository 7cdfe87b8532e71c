/*
 * Reads the stored wishlist id from PreferencesDataSource through a use case that takes no input.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetWishlistIdUseCase
@Inject
constructor(
  private val repository: PreferencesDataSource,
  @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, String?>(dispatcher) {

  // The value is a nullable String, so callers must handle a successful null as well as a failed
  // Result.
  override suspend fun execute(parameters: Unit): Result<String?> {
    return repository.getWishlistId()
  }
}
