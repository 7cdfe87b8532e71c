/*
 * Reads the prescription data attached to an order, by its number, straight from OrderDataSource,
 * with no mapping. The IO-qualified dispatcher goes to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionDataX
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The prescription images sent for the order with that number. */
class GetPrescriptionDataByOrderUseCase @Inject constructor(
    private val orderDataSource: OrderDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, List<PrescriptionDataX>>(dispatcher) {
    /**
     * The data source's PrescriptionDataX list is returned as is, inside its Result.
     */
    override suspend fun execute(parameters: String): Result<List<PrescriptionDataX>> =
        orderDataSource.getPrescriptionData(parameters)
}
