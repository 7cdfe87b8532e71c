/*
 * Fetches the customer's statement document as a stream through AccountDataSource, on the IO
 * dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The customer's account statement ("cartola") as a PDF stream, by the profile's statement key. */
class GetCustomerInvoiceUseCase @Inject constructor(
    private val accountDataSource: AccountDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : SuspendUseCase<String?, InputStream>(dispatcher) {
    /**
     * The statement key is passed through as given, null included; the stream reaches the caller
     * unread and unclosed, so closing it falls to whoever consumes the result.
     */
    override suspend fun execute(parameters: String?): Result<InputStream> =
        accountDataSource.getCustomerInvoice(parameters)
}
