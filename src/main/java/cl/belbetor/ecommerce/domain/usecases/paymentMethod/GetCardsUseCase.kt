/*
 * Loads the customer's saved cards from PaymentMethodDataSource. CardMapper turns each one into a
 * CardPresentation, picking the brand's visual style.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentMethod

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.mapper.CardMapper
import cl.belbetor.ecommerce.ui.paymentMethod.entities.CardPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's saved cards, each with its brand's colours and icon. */
class GetCardsUseCase @Inject constructor(
    private val repository: PaymentMethodDataSource,
    private val cardMapper: CardMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<CardPresentation>>(dispatcher) {
    /**
     * Two maps are nested: the outer one works inside the Result and the inner one converts each
     * card in order. An empty card list stays empty.
     */
    override suspend fun execute(parameters: Unit): Result<List<CardPresentation>> =
        repository.getCards().map { cards -> cards.map(cardMapper::toPresentation) }
}
