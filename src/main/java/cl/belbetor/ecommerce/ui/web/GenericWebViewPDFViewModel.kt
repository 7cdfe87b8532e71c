/*
 * Downloads a document from a URL through the injected use case and reports the outcome to a
 * screen in three ways: a loading flag in downloadInvoiceUiState, the resulting stream in
 * pdfInputStream, and a one-shot signal on showFileSaver. downloadDocument updates all three in
 * that order, so the stream is in place before the signal arrives.
 */
package cl.belbetor.ecommerce.ui.web

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.downloadDocument.DownloadDocumentUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.state.DownloadInvoiceUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class GenericWebViewPDFViewModel @Inject constructor(
    private val downloadDocumentUseCase: DownloadDocumentUseCase
) : BaseViewModel() {

    /** Buffered, so a download ends even before the screen receives the signal. */
    private val _showFileSaver = Channel<Int>(Channel.BUFFERED)

    /** A signal per successful download: the screen saves and shows the document. */
    val showFileSaver: Flow<Int> get() = _showFileSaver.receiveAsFlow()
    /**
     * Holds the latest downloaded stream. Each download replaces it with whatever dataOrNull
     * returns for that result.
     */
    private val _pdfInputStream: MutableStateFlow<InputStream?> = MutableStateFlow(null)
    private val _downloadUiState: MutableStateFlow<DownloadInvoiceUiState> = MutableStateFlow(
        DownloadInvoiceUiState()
    )

    val downloadInvoiceUiState: StateFlow<DownloadInvoiceUiState>
        get() = _downloadUiState.asStateFlow()

    val pdfInputStream: StateFlow<InputStream?>
        get() = _pdfInputStream.asStateFlow()

    fun downloadDocument(url: String) {
        // The flag is set before the coroutine starts, so loading shows at once. It is cleared
        // once the use case returns, whether or not the download succeeded.
        _downloadUiState.update { it.copy(isLoading = true) }
        launch {
            val result = downloadDocumentUseCase.invoke(url)
            _downloadUiState.update { it.copy(isLoading = false) }
            // The stream is published before the signal is sent, so a collector of showFileSaver
            // already finds pdfInputStream updated.
            _pdfInputStream.value = result.dataOrNull()
            if (result.isSuccess()) {
                // The payload is a random number. Every send reaches the channel, whatever its
                // value.
                _showFileSaver.send(Random().nextInt())
            }
        }
    }
}
