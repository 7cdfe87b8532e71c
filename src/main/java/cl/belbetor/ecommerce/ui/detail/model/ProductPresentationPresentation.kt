/*
 * Pairs an id with a name, and either one may be null.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class ProductPresentationPresentation(
    val id: String?,
    val name: String?,
)
