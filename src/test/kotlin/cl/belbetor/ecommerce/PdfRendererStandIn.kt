// Stand-in (test side, see README) for android.graphics.pdf.PdfRenderer, whose PDF engine is native
// code that Robolectric does not have. As Robolectric shadows it reads the document from the file
// descriptor, refuses a file that is not a PDF, counts its pages by their /Type /Page objects, and
// "renders" a page as a blank A4 sheet: the app's code around the renderer runs as on a phone.
package cl.belbetor.ecommerce

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class PdfRendererStandIn {
    @RealObject
    private lateinit var real: PdfRenderer
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = FileInputStream(input.fileDescriptor).use { it.readBytes() }.toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
        // input is left open: closing a ParcelFileDescriptor under Robolectric needs java.io opened to reflection
    }

    @Implementation
    fun getPageCount(): Int = pages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real),
        ClassParameter.from(Int::class.javaPrimitiveType, index),
    )

    @Implementation
    fun close() = Unit
}

@Implements(PdfRenderer.Page::class)
class PdfPageStandIn {
    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

    @Implementation
    fun getWidth(): Int = A4_WIDTH

    @Implementation
    fun getHeight(): Int = A4_HEIGHT

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) = Unit

    @Implementation
    fun close() = Unit

    private companion object {
        const val A4_WIDTH = 595
        const val A4_HEIGHT = 842
    }
}
