/*
 * Runs a product search through SearchRepository for the given SearchParams and returns one
 * SearchPage.
 */
package cl.belbetor.ecommerce.domain.usecases.search

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.search.SearchRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.search.entities.SearchPage
import cl.belbetor.ecommerce.domain.usecases.search.entities.SearchParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** A page of the products matching a text and category refinements. */
class SearchProductsUseCase @Inject constructor(
    private val repository: SearchRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<SearchParams, SearchPage>(dispatcher) {
    /**
     * Paging lives in the parameters: start and count pick the window, and the page's total lets a
     * caller see whether more remain. For example, start 20, count 20 and total 45 leaves 5 more.
     */
    override suspend fun execute(parameters: SearchParams): Result<SearchPage> = repository.search(parameters)
}
