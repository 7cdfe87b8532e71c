/*
 * Optional search inputs; every field defaults to null, so none is required.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class SearchTerms(
    val query: String? = null,
    val refine: List<String>? = null,
    val inventoryId: String? = null,
    val filterExcludeIds: List<String>? = null,
)
