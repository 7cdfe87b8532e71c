/*
 * Card details sent to the payment platform to obtain a token.
 */
package cl.belbetor.ecommerce.data.sources.paymentPlatform.entities

data class CardTokenRequest(
    val number: String,
    val holderName: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val cvv: String
)
