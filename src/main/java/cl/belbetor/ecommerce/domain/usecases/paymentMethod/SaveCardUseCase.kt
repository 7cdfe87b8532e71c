/*
 * Saves a card on the backend from a token string, through PaymentMethodDataSource. Whatever the
 * backend returns is discarded.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentMethod

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Saves the card of a payment platform token (see GetCardTokenUseCase). */
class SaveCardUseCase @Inject constructor(
    private val repository: PaymentMethodDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * The map with an empty lambda replaces saveCard's value with Unit, so callers only learn
     * whether the call succeeded.
     */
    override suspend fun execute(parameters: String): Result<Unit> = repository.saveCard(parameters).map { }
}
