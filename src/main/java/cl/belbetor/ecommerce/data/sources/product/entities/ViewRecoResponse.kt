/*
 * Carries two nullable strings, requestId and uuid, read from matching JSON keys.
 */
package cl.belbetor.ecommerce.data.sources.product.entities

data class ViewRecoResponse (
    val requestId: String?,
    val uuid: String?
)
