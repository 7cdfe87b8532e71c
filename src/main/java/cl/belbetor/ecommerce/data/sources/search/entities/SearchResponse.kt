package cl.belbetor.ecommerce.data.sources.search.entities

import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendedResponse

/** One page of a product search: [hits] from position [start] of [total] matches. */
data class SearchResponse(
    val total: Int?,
    val start: Int?,
    val count: Int?,
    val hits: List<ProductRecommendedResponse>?
)
