/*
 * Pairs a code and message with a client's health needs; all fields nullable.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductsHealthNeeds(
    val code: String?,
    val message: String?,
    val idClient: String?,
    val idType: String?,
    val needs: List<HealthNeeds>?
)
