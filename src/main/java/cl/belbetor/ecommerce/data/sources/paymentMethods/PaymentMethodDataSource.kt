package cl.belbetor.ecommerce.data.sources.paymentMethods

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.paymentMethods.entities.CardResponse

/** The customer's saved payment cards. */
interface PaymentMethodDataSource {
    suspend fun getCards(): Result<List<CardResponse>>

    /** Saves the card of a payment platform token. */
    suspend fun saveCard(token: String): Result<CardResponse>

    suspend fun deleteCard(cardId: String): Result<Unit>

    suspend fun setDefaultCard(cardId: String): Result<Unit>
}
