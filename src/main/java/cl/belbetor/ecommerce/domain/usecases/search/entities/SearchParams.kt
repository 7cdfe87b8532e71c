package cl.belbetor.ecommerce.domain.usecases.search.entities

import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.ui.base.entities.SearchTerms

/** A page of [count] results from position [start] of a search. */
data class SearchParams(val terms: SearchTerms, val start: Int, val count: Int)

/** One page of the products found, of [total] matches. */
data class SearchPage(val total: Int, val products: List<ProductSummary>)
