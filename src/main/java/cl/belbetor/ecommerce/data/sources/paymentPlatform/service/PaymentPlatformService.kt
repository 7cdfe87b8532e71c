package cl.belbetor.ecommerce.data.sources.paymentPlatform.service

import cl.belbetor.ecommerce.data.sources.paymentPlatform.entities.CardTokenRequest
import cl.belbetor.ecommerce.data.sources.paymentPlatform.entities.CardTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The payment platform, an outside service: it keeps the card's data and answers a token for it. */
interface PaymentPlatformService {
    @POST("/payment-platform/v1/tokens")
    suspend fun getCardToken(@Body request: CardTokenRequest): CardTokenResponse
}
