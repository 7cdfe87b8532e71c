/*
 * Runs a product search through SearchService inside getResult and turns the page into a
 * SearchPage, mapping each hit with ProductResponseMapper.fromRecommended.
 */
package cl.belbetor.ecommerce.data.sources.search

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductResponseMapper
import cl.belbetor.ecommerce.data.sources.search.service.SearchService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.search.entities.SearchPage
import cl.belbetor.ecommerce.domain.usecases.search.entities.SearchParams
import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val service: SearchService,
    private val mapper: ProductResponseMapper,
) : BaseRemoteDataSource() {
    /**
     * query, refine and inventoryId come from params.terms, while start and count come from params
     * itself. A missing total becomes 0 and missing hits become an empty list; the response's own
     * start and count are not used.
     */
    suspend fun search(params: SearchParams): Result<SearchPage> = getResult {
        params.terms.run { service.search(query, refine, inventoryId, params.start, params.count) }
    }.map { response -> SearchPage(response.total ?: 0, response.hits.orEmpty().map(mapper::fromRecommended)) }
}
