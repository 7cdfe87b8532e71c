/*
 * Deletes a saved card through PaymentMethodDataSource. The IO-qualified dispatcher is handed to
 * SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentMethod

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Deletes the saved card with that id. */
class DeleteCardUseCase @Inject constructor(
    private val repository: PaymentMethodDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {
    /**
     * The card id is forwarded unchanged, and deleteCard's Result<Unit> is returned as is.
     */
    override suspend fun execute(parameters: String): Result<Unit> = repository.deleteCard(parameters)
}
