/*
 * Groups product IDs, a nullable inventory ID and a field-name list that defaults to thirteen
 * names when omitted.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductsSummaryParams(
    val productsId: List<String>,
    val inventoryId: String?,
    val fields: List<String> = listOf(
        "promotions", "prices", "brand", "name", "images", "stock",
        "isBioequivalent", "prescriptionModel", "pum", "extnIsPreSalesEnabled", "storePickup", "homeDelivery", "healthNeeds"
    )
)
