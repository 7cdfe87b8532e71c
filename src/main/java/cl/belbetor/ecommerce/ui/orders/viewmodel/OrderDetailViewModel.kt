/*
 * Loads the order whose code comes from the route when it is created. In one coroutine, it then
 * loads the order's product summaries and then its prescriptions. Invoice download is a handshake
 * with the screen. The downloaded stream is held here, a conflated channel asks the screen for a
 * file, and onFileOutputStreamCreated copies the stream into that file and drops it. Uploading a
 * prescription image reloads the prescription list when it succeeds, or reports the error through
 * showError when it fails.
 */
package cl.belbetor.ecommerce.ui.orders.viewmodel

import androidx.lifecycle.SavedStateHandle
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionDataX
import cl.belbetor.ecommerce.domain.usecases.order.DownloadInvoiceOrderUseCase
import cl.belbetor.ecommerce.domain.usecases.order.GetOrderByIdUseCase
import cl.belbetor.ecommerce.domain.usecases.order.GetPrescriptionDataByOrderUseCase
import cl.belbetor.ecommerce.domain.usecases.order.SavePrescriptionImagesUseCase
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.domain.usecases.product.GetProductsSummaryUseCase
import cl.belbetor.ecommerce.domain.usecases.product.mapper.ProductRecommendationsMapper
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsSummaryParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.extensions.writeFileOutputStream
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.model.DownloadMessage
import cl.belbetor.ecommerce.ui.common.state.DownloadInvoiceUiState
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import cl.belbetor.ecommerce.ui.route.OrderRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** One order (its number from the route): products, totals, invoice and prescription images. */
@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getOrderByIdUseCase: GetOrderByIdUseCase,
    private val getProductsSummaryUseCase: GetProductsSummaryUseCase,
    private val downloadInvoiceOrderUseCase: DownloadInvoiceOrderUseCase,
    private val getPrescriptionDataByOrderUseCase: GetPrescriptionDataByOrderUseCase,
    private val savePrescriptionImagesUseCase: SavePrescriptionImagesUseCase,
    basketViewModelDelegate: BasketViewModelDelegate,
    favoriteStoreViewModelDelegate: FavoriteStoreViewModelDelegate,
) : BaseViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    FavoriteStoreViewModelDelegate by favoriteStoreViewModelDelegate {

    /**
     * Empty when the route gave no code. Every use case call uses this value.
     */
    val orderCode: String = savedStateHandle.get<String>(OrderRoute.ORDER_CODE).orEmpty()

    private val _order = MutableStateFlow<Result<Order>?>(null)
    /** The order, or its error; null while it loads. */
    val order: StateFlow<Result<Order>?> get() = _order.asStateFlow()

    /**
     * Product summaries for the order's items. The screen uses them to draw product rows and to
     * decide which items need a prescription.
     */
    private val _products = MutableStateFlow(emptyList<ProductSummaryPresentation>())
    val products: StateFlow<List<ProductSummaryPresentation>> get() = _products.asStateFlow()

    private val _prescriptions = MutableStateFlow(emptyList<PrescriptionDataX>())
    val prescriptions: StateFlow<List<PrescriptionDataX>> get() = _prescriptions.asStateFlow()

    private val _downloadUiState = MutableStateFlow(DownloadInvoiceUiState())
    val downloadInvoiceUiState: StateFlow<DownloadInvoiceUiState> get() = _downloadUiState.asStateFlow()
    /**
     * Holds the downloaded PDF from the download until the screen provides a file, then is set
     * back to null.
     */
    private var pdfInputStream: InputStream? = null
    /** One event per downloaded invoice: the screen gives the file to write it to. */
    private val _showFileSaver = Channel<Unit>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each signal to a single collector.
     */
    val showFileSaver = _showFileSaver.receiveAsFlow()

    init {
        loadOrder()
    }

    fun loadOrder() {
        // Resetting to null makes a retry show the loading state again.
        _order.value = null
        launch {
            val result = getOrderByIdUseCase(orderCode)
            _order.value = result
            // Asks for summaries only when the order loaded and has items. Otherwise the product
            // list keeps its previous value. A failed summary call sets it to an empty list.
            result.dataOrNull()?.productItems?.map { it.productId }?.takeIf { it.isNotEmpty() }?.let { ids ->
                _products.value = getProductsSummaryUseCase(ProductsSummaryParams(ids, null)).dataOrNull().orEmpty()
                    .map(ProductRecommendationsMapper()::toPresentation)
            }
            // Runs after the order, whether the order loaded or not.
            loadPrescriptions()
        }
    }

    fun downloadInvoiceClick() {
        // Any earlier download message is cleared while this download loads.
        _downloadUiState.value = DownloadInvoiceUiState(isLoading = true)
        launch {
            val result = downloadInvoiceOrderUseCase(orderCode)
            // Null when the download failed, so a later write does nothing.
            pdfInputStream = result.dataOrNull()
            // Replaces the loading state with one built from the result's message alone.
            _downloadUiState.value = DownloadInvoiceUiState(
                downloadMessage = if (result.isSuccess()) DownloadMessage.OrderDownloadSuccessful else DownloadMessage.OrderDownloadFailed
            )
            // The file is requested only after a successful download.
            if (result.isSuccess()) _showFileSaver.send(Unit)
        }
    }

    fun onFileOutputStreamCreated(fileOutputStream: FileOutputStream) {
        // Copies the held stream into the given file, then forgets it, so a second call with no
        // new download writes nothing.
        pdfInputStream?.let { writeFileOutputStream(it, fileOutputStream) }
        pdfInputStream = null
    }

    /** Sends one prescription image (base64) for a product of the order; the list is read again after. */
    fun savePrescriptionImage(buffer: String, mimeType: String, productId: String) {
        launch {
            // The product id fills two of the image's fields.
            val image = PrescriptionDataX(buffer, mimeType, productId, productId)
            // Sends the order code together with a list holding just this one image.
            when (val result = savePrescriptionImagesUseCase(orderCode to listOf(image))) {
                is Result.Success -> loadPrescriptions()
                is Result.Error -> showError(result.exception)
            }
        }
    }

    private suspend fun loadPrescriptions() {
        // A failed read keeps the previous list.
        getPrescriptionDataByOrderUseCase(orderCode).dataOrNull()?.let { _prescriptions.value = it }
    }
}
