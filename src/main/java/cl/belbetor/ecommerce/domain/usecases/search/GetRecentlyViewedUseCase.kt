/*
 * Returns the recently viewed product ids kept by PreferencesDataSource, through a no-input
 * SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.search

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The ids of the products the customer opened last, newest first. */
class GetRecentlyViewedUseCase @Inject constructor(
    private val repository: PreferencesDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<String>>(dispatcher) {
    /**
     * The list comes back in whatever order getRecentlyViewed gives; nothing here sorts it, trims
     * it or removes duplicates.
     */
    override suspend fun execute(parameters: Unit): Result<List<String>> = repository.getRecentlyViewed()
}
