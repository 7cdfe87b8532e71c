/*
 * Fetches the customer's profile, uses its yourStoryKey to download the statement stream, copies
 * it into a cache file on the IO dispatcher, renders each PDF page to a bitmap and publishes one
 * StatementUiState. The state goes from loading to either the page bitmaps or an error. A missing
 * profile, a missing stream, any exception while copying or rendering, or a PDF with no pages all
 * end in the error state. Every reload writes over the same cache file.
 */
package cl.belbetor.ecommerce.ui.account.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.account.GetCustomerInvoiceUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.state.StatementUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The customer's account statement ("cartola"): downloaded with the profile's statement key, kept as
 * a PDF file in the app's cache and drawn page by page.
 */
@HiltViewModel
class CustomerInvoiceViewModel @Inject constructor(
    private val getAccountProfileUseCase: GetAccountProfileUseCase,
    private val getCustomerInvoiceUseCase: GetCustomerInvoiceUseCase,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val _statementUiState = MutableStateFlow(StatementUiState())
    val statementUiState: StateFlow<StatementUiState> get() = _statementUiState.asStateFlow()

    init {
        onDownloadStatement()
    }

    fun onDownloadStatement() {
        _statementUiState.value = StatementUiState(isLoading = true)
        launch {
            val profile = getAccountProfileUseCase(Unit).dataOrNull()
            // Without a profile there is no key, so the statement request is skipped and the
            // result falls through to the error state.
            val stream = profile?.let { getCustomerInvoiceUseCase(it.yourStoryKey).dataOrNull() }
            val pages = stream?.let {
                withContext(ioDispatcher) {
                    // runCatching turns I/O or PdfRenderer failures into null, which the check
                    // below reports as an error.
                    runCatching {
                        val file = File(context.cacheDir, STATEMENT_FILE)
                        // use closes both streams even on failure; outputStream truncates, so a
                        // shorter new download leaves no bytes of the old one behind.
                        it.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
                        renderPages(file)
                    }.getOrNull()
                }
            }
            // A null result and an empty page list are treated alike.
            _statementUiState.value =
                if (pages.isNullOrEmpty()) StatementUiState(isError = true) else StatementUiState(pages = pages)
        }
    }

    /**
     * Pages are opened one at a time, and each is closed before the next opens. A 612 x 792 page
     * gives a 1224 x 1584 ARGB_8888 bitmap, about 7.8 MB, and every page's bitmap is kept in the
     * list at once.
     */
    private fun renderPages(file: File): List<Bitmap> =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width * SCALE, page.height * SCALE, Bitmap.Config.ARGB_8888).also {
                        // render draws onto the bitmap as it is, so the white fill gives pages
                        // with no background of their own a white sheet rather than a transparent
                        // one.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }

    companion object {
        /** The downloaded statement, in the app's cache directory. */
        const val STATEMENT_FILE = "cartola.pdf"
        /**
         * Multiplier applied to each page's width and height before rendering.
         */
        private const val SCALE = 2
    }
}
