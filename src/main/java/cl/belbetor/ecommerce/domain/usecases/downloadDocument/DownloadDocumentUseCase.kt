/*
 * Downloads the document at a URL through DownloadDocumentService and returns its byte stream, on
 * the injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.downloadDocument

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.downloadDocument.service.DownloadDocumentService
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The document at that URL, as a stream; a failed download is an error. */
class DownloadDocumentUseCase @Inject constructor(
    private val service: DownloadDocumentService,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, InputStream>(dispatcher) {
    /**
     * The result is always wrapped as Success. If downloadDocument throws, the exception leaves
     * execute, and SuspendUseCase decides whether it becomes an error.
     */
    override suspend fun execute(parameters: String): Result<InputStream> =
        Result.Success(service.downloadDocument(parameters).byteStream())
}
