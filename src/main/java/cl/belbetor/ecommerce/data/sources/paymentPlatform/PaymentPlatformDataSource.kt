/*
 * Turns card details into a payment platform token. The fields of CardTokenParams are copied into
 * a CardTokenRequest and sent through PaymentPlatformService, and only the returned token string
 * is kept.
 */
package cl.belbetor.ecommerce.data.sources.paymentPlatform

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.paymentPlatform.entities.CardTokenRequest
import cl.belbetor.ecommerce.data.sources.paymentPlatform.service.PaymentPlatformService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.paymentPlatform.entities.CardTokenParams
import javax.inject.Inject

/** Card tokenisation at the payment platform; a card it refuses comes back as its error. */
class PaymentPlatformDataSource @Inject constructor(
    private val service: PaymentPlatformService,
) : BaseRemoteDataSource() {
    suspend fun getCardToken(params: CardTokenParams): Result<String> = getResult {
        // The arguments are positional: params.holder fills holderName, and the month and year are
        // Ints, as CardTokenRequest declares them.
        service.getCardToken(
            CardTokenRequest(params.number, params.holder, params.expirationMonth, params.expirationYear, params.cvv)
        ).token
    }
}
