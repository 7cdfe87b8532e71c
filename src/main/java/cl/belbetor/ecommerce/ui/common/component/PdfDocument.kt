/*
 * Renders every page of a PDF file to a bitmap off the main thread, then stacks them full-width in
 * a column. produceState starts with no pages, so nothing is drawn until the whole document has
 * rendered. A new file restarts the work.
 */
package cl.belbetor.ecommerce.ui.common.component

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.small100
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A downloaded PDF (an invoice, a ticket) drawn page by page. */
@Composable
fun PdfDocument(file: File, modifier: Modifier = Modifier) {
    // Keyed on file: a different file cancels the running render and starts a new one, while the
    // same file is not rendered again on recomposition.
    val pages by produceState(emptyList<Bitmap>(), file) {
        value = withContext(Dispatchers.IO) {
            // The renderer and each page are closed by use. PdfRenderer allows one open page at a
            // time, so each page must be closed before the next opens.
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                            // Pages are drawn onto the bitmap as they are, so the white fill gives
                            // pages without a background a white one instead of transparency.
                            it.eraseColor(Color.WHITE)
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
        }
    }
    Column(modifier) {
        // index + 1 gives a one-based page number next to the total.
        pages.forEachIndexed { index, page ->
            Image(
                bitmap = page.asImageBitmap(),
                contentDescription = stringResource(R.string.statement_page_description, index + 1, pages.size),
                modifier = Modifier.fillMaxWidth().padding(small100),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
