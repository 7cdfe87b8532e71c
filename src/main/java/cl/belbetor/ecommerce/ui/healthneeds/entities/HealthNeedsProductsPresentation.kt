/*
 * Pairs a necessity id with its subscribed products, kept in a reassignable list that starts
 * empty.
 */
package cl.belbetor.ecommerce.ui.healthneeds.entities

data class HealthNeedsProductsPresentation(
    val necessityId: Int,
    var subscribedProducts: List<HealthNeedsSubscribedProductPresentation> = emptyList()
)
