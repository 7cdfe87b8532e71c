/*
 * Holds a category with its layout orientation and subcategories, which default to empty.
 */
package cl.belbetor.ecommerce.ui.category.entity

data class CategoryPresentation(
    val id: String? = null,
    val label: String? = null,
    val orientation: CategoryOrientation,
    val subCategories: List<SubCategoryPresentation> = emptyList()
)
