/*
 * Implements PaymentMethodDataSource over PaymentMethodService, with each method making one call
 * wrapped by the inherited getResult; Hilt binds it in PaymentMethodModule.
 */
package cl.belbetor.ecommerce.data.sources.paymentMethods

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.paymentMethods.entities.CardResponse
import cl.belbetor.ecommerce.data.sources.paymentMethods.entities.SaveCardRequest
import cl.belbetor.ecommerce.data.sources.paymentMethods.service.PaymentMethodService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

class PaymentMethodRepository @Inject constructor(
    private val service: PaymentMethodService,
) : BaseRemoteDataSource(), PaymentMethodDataSource {
    override suspend fun getCards(): Result<List<CardResponse>> = getResult { service.getCards() }

    /**
     * Wraps the token string in SaveCardRequest, the body the endpoint takes, and the stored card
     * comes back.
     */
    override suspend fun saveCard(token: String): Result<CardResponse> = getResult { service.saveCard(SaveCardRequest(token)) }

    /**
     * Delete and set-default return Unit, so a success carries no data.
     */
    override suspend fun deleteCard(cardId: String): Result<Unit> = getResult { service.deleteCard(cardId) }

    override suspend fun setDefaultCard(cardId: String): Result<Unit> = getResult { service.setDefaultCard(cardId) }
}
