package cl.belbetor.ecommerce.data.sources.category.entities

/** A category with its subcategories (absent below the requested depth). */
data class CategoryResponse(
    val id: String?,
    val name: String?,
    val image: String?,
    val categories: List<CategoryResponse>?
)
