/*
 * Carries one prescription file's content and MIME type, tied to a product and one of its items.
 */
package cl.belbetor.ecommerce.data.sources.orders.entities

data class PrescriptionDataX(
    val buffer: String,
    val mimeType: String,
    val productId: String,
    val productItemId: String
)
