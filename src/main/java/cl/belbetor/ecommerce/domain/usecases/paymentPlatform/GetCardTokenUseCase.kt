/*
 * Asks the payment platform, through PaymentPlatformDataSource, for a token representing the typed
 * card. The token string is what SaveCardUseCase later sends to the backend.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentPlatform

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.paymentPlatform.PaymentPlatformDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentPlatform.entities.CardTokenParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The payment platform's token for a card, which the backend saves in its place. */
class GetCardTokenUseCase @Inject constructor(
    private val repository: PaymentPlatformDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<CardTokenParams, String>(dispatcher) {
    /**
     * The card parameters go to getCardToken unchanged, and the token comes back inside its
     * Result.
     */
    override suspend fun execute(parameters: CardTokenParams): Result<String> = repository.getCardToken(parameters)
}
