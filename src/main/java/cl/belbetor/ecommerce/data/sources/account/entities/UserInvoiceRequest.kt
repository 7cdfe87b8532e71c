/*
 * Holds the request body for the statement download: the customer's statement key.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class UserInvoiceRequest(
    val customerInfo: String?
)
