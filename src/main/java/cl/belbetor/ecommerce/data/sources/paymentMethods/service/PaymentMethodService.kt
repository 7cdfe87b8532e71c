package cl.belbetor.ecommerce.data.sources.paymentMethods.service

import cl.belbetor.ecommerce.data.sources.paymentMethods.entities.CardResponse
import cl.belbetor.ecommerce.data.sources.paymentMethods.entities.SaveCardRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's payment cards requests: the session customer's saved cards. */
interface PaymentMethodService {
    @GET("/customer-service/payment-methods/cards")
    suspend fun getCards(): List<CardResponse>

    /** Saves the card that the payment platform tokenised; the backend learns its brand and digits from the token. */
    @POST("/customer-service/payment-methods/cards")
    suspend fun saveCard(@Body request: SaveCardRequest): CardResponse

    @DELETE("/customer-service/payment-methods/cards/{cardId}")
    suspend fun deleteCard(@Path("cardId") cardId: String)

    @PUT("/customer-service/payment-methods/cards/{cardId}/default")
    suspend fun setDefaultCard(@Path("cardId") cardId: String)
}
