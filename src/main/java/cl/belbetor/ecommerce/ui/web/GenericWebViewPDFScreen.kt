/*
 * Downloads a document through the view model, then turns it into one bitmap per page for a
 * scrolling list. Control runs in two steps. The first effect asks for the download. When
 * showFileSaver emits, the second effect takes the current pdfInputStream, writes it to a cache
 * file and renders every page off the main thread. A spinner covers the screen while
 * downloadInvoiceUiState reports loading. An error banner shows once a request was made, loading
 * has ended and no stream arrived.
 */
package cl.belbetor.ecommerce.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A document (PDF) downloaded from its link: saved in the cache when the download ends and shown page by page. */
@Composable
fun GenericWebViewPDFScreen(url: String, navigateUp: () -> Unit, viewModel: GenericWebViewPDFViewModel = hiltViewModel()) {
    val download by viewModel.downloadInvoiceUiState.collectAsState()
    val stream by viewModel.pdfInputStream.collectAsState()
    val context = LocalContext.current
    var pages by remember { mutableStateOf<List<Bitmap>?>(null) }
    // Stays false until downloadDocument has been called, so the error banner is not shown on the
    // first frame, before any loading has begun.
    var requested by remember { mutableStateOf(false) }
    LaunchedEffect(url) {
        viewModel.downloadDocument(url)
        requested = true
    }
    LaunchedEffect(viewModel) {
        viewModel.showFileSaver.collect {
            // Any exception while copying or rendering yields null pages, so the list stays empty
            // instead of crashing; a null stream also leaves pages null.
            pages = viewModel.pdfInputStream.value?.let { input -> withContext(Dispatchers.IO) { runCatching { render(context, input) }.getOrNull() } }
        }
    }
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.document_title), navigateUp = navigateUp) {
        if (requested && !download.isLoading && stream == null) {
            ErrorMessageAlert(Modifier.padding(normal100), message = R.string.document_download_error)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(pages.orEmpty()) { index, page ->
                Image(
                    bitmap = page.asImageBitmap(),
                    contentDescription = stringResource(R.string.statement_page_description, index + 1, pages.orEmpty().size),
                    modifier = Modifier.fillMaxWidth().padding(small100),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        GreenFullScreenLoading(isLoading = download.isLoading)
    }
}

private fun render(context: Context, input: InputStream): List<Bitmap> {
    // Each render overwrites this same file in the cache directory.
    val file = File(context.cacheDir, DOCUMENT_FILE)
    input.use { file.outputStream().use { output -> it.copyTo(output) } }
    // Pages are opened one at a time, and each is closed by use before the next, since PdfRenderer
    // allows only a single open page.
    return PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
        (0 until renderer.pageCount).map { index ->
            renderer.openPage(index).use { page ->
                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                    // A new bitmap starts transparent, so filling it white first keeps pages
                    // without a painted background readable. A page of 612 by 792 points gives a
                    // bitmap of 612 x 792 x 4 = 1,938,816 bytes.
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
    }
}

private const val DOCUMENT_FILE = "document.pdf"
