/*
 * Holds a single billing address line as a plain value type.
 */
package cl.belbetor.ecommerce.domain.usecases.order.entities

data class BillingAddress(
    val address1: String
)
