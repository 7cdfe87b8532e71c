/*
 * Carries one recommended product from a data source response, nesting price and image-group
 * responses alongside stock, prescription and delivery details.
 */
package cl.belbetor.ecommerce.data.sources.product.entities

/**
 * Every property is nullable, so a missing value stays null instead of needing a default.
 */
data class ProductRecommendedResponse(
        val id: String?,
        val brand: String?,
        val name: String?,
        val category: String?,
        val prices: ProductPriceResponse?,
        val imageGroups: List<ImageGroupResponse>?,
        val stock: Int?,
        val isBioequivalent: Boolean?,
        val isPreorder: Boolean?,
        val isSubscriptable: Boolean?,
        val prescriptionModel: String?,
        val pum: String?,
        val storePickup: Boolean?,
        val homeDelivery: Boolean?,
        val healthNeeds: String?)
