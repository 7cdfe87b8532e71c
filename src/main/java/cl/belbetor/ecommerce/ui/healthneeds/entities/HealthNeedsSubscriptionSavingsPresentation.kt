/*
 * Holds a need's subscription savings and subscribed products for display.
 */
package cl.belbetor.ecommerce.ui.healthneeds.entities

data class HealthNeedsSubscriptionSavingsPresentation(
    val id: Int,
    val name: String,
    val description: String,
    val icon: String,
    val totalDiscount: Int,
    val products: List<HealthNeedsSubscribedProductPresentation> = emptyList()
) {
    /**
     * Zero when products is left as the default empty list.
     */
    val subscribedCount: Int
        get() = products.size
}
