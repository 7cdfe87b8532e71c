/*
 * Fetches the customer's active orders from OrderDataSource. TotalActiveOrderMapper turns them
 * into the home screen's ActiveOrderUiState, dropping any order whose status has no card.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.order.mapper.TotalActiveOrderMapper
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's orders in progress. */
class GetActiveOrdersUseCase @Inject constructor(
    private val repository: OrderDataSource,
    private val totalOrderMapper: TotalActiveOrderMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, ActiveOrderUiState>(dispatcher) {
    /**
     * Takes no input. The response is converted inside its Result, so the mapper runs only on the
     * response that getActiveOrders returns.
     */
    override suspend fun execute(parameters: Unit): Result<ActiveOrderUiState> =
        repository.getActiveOrders().map(totalOrderMapper::toPresentation)
}
