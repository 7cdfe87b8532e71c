/*
 * The payment platform's answer; PaymentPlatformDataSource reads only the token.
 */
package cl.belbetor.ecommerce.data.sources.paymentPlatform.entities

data class CardTokenResponse(val token: String)
