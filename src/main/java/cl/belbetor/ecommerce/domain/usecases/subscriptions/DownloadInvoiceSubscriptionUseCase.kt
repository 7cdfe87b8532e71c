/*
 * Exposes the data source's invoice download as a use case that takes an order id and returns the
 * PDF as an InputStream inside a Result.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The ticket (a PDF) of a subscription's order, by the order's id. */
class DownloadInvoiceSubscriptionUseCase @Inject constructor(
    private val subscriptionsDataSource: SubscriptionsDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, InputStream>(dispatcher) {
    /**
     * The stream is neither read nor closed here; whoever consumes the Result owns it and must
     * close it, for example through writeFileOutputStream.
     */
    override suspend fun execute(parameters: String): Result<InputStream> = subscriptionsDataSource.downloadInvoice(parameters)
}
