/*
 * Downloads an order's invoice as a byte stream through OrderDataSource. The IO-qualified
 * dispatcher is handed to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The invoice (a PDF) of the order with that number. */
class DownloadInvoiceOrderUseCase @Inject constructor(
    private val orderDataSource: OrderDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, InputStream>(dispatcher) {
    /**
     * The order number is forwarded unchanged, and the caller receives the stream returned by
     * downloadInvoice.
     */
    override suspend fun execute(parameters: String): Result<InputStream> = orderDataSource.downloadInvoice(parameters)
}
