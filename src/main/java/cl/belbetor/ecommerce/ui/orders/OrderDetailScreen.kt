/*
 * Shows one order from OrderDetailViewModel's state flows, and passes invoice download,
 * prescriptions and "buy again" to the two view models. The invoice download works as a handshake.
 * The download button calls downloadInvoiceClick. When showFileSaver fires, the screen creates a
 * cache file and hands its stream to the view model, which writes the PDF into it. The screen then
 * replaces itself with a PDF viewer until that viewer's back arrow clears the file. For
 * prescriptions, the chosen product id is kept in saved state across the image picker, and the
 * picked image goes back to the view model as base64. Each addedToCart signal from
 * RepeatOrderViewModel navigates to the cart.
 */
package cl.belbetor.ecommerce.ui.orders

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.category.ProductRow
import cl.belbetor.ecommerce.ui.common.component.PdfDocument
import cl.belbetor.ecommerce.ui.common.model.DownloadMessage
import cl.belbetor.ecommerce.ui.orders.component.DownloadCard
import cl.belbetor.ecommerce.ui.orders.component.ErrorCard
import cl.belbetor.ecommerce.ui.orders.component.RepeatOrderCard
import cl.belbetor.ecommerce.ui.orders.component.TotalDateAndStatusCard
import cl.belbetor.ecommerce.ui.orders.entities.toPresentation
import cl.belbetor.ecommerce.ui.orders.viewmodel.OrderDetailViewModel
import cl.belbetor.ecommerce.ui.orders.viewmodel.RepeatOrderViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import java.io.File
import java.io.FileOutputStream

/**
 * Compared exactly with paymentStatus, so the invoice can be downloaded only when the status
 * string equals this value.
 */
private const val PAID = "PAID"

/** An order: its total, date and status, the invoice, "buy again", its products and how it is paid and delivered. */
@Composable
fun OrderDetailScreen(
    navigateUp: () -> Unit,
    navigateToCart: () -> Unit,
    viewModel: OrderDetailViewModel = hiltViewModel(),
    repeatOrderViewModel: RepeatOrderViewModel = hiltViewModel(),
) {
    // Each collected flow recomposes the screen when the view model updates it.
    val order by viewModel.order.collectAsState()
    val products by viewModel.products.collectAsState()
    val download by viewModel.downloadInvoiceUiState.collectAsState()
    val context = LocalContext.current
    // A non-null file means the PDF viewer is showing. Plain remember is kept across
    // recompositions but not saved state, so a recreated screen opens on the detail again.
    var invoice by remember { mutableStateOf<File?>(null) }
    val prescriptions by viewModel.prescriptions.collectAsState()
    // Kept in saved state because the picker opens another activity, and the result callback reads
    // this id after it returns. It stays empty until a prescription button sets it.
    var prescriptionProduct by rememberSaveable { mutableStateOf("") }
    // an image of the phone, sent as base64 for the chosen product
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { input -> input.readBytes() } }
        // A cancelled pick (null uri) or a stream that cannot be opened skips the upload with no
        // message.
        if (uri != null && bytes != null) {
            // Falls back to JPEG when the content resolver reports no type.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            // NO_WRAP yields base64 on one line with no line breaks.
            viewModel.savePrescriptionImage(Base64.encodeToString(bytes, Base64.NO_WRAP), mimeType, prescriptionProduct)
        }
    }
    // Collects for as long as the screen stays composed. The channel is conflated, so a signal
    // sent while nothing collects waits, and only the latest one is kept.
    LaunchedEffect(Unit) {
        viewModel.showFileSaver.collect {
            // The file is named after the order code in the cache directory, so downloading the
            // same order again opens and truncates the same file.
            val file = File(context.cacheDir, "boleta-${viewModel.orderCode}.pdf")
            // The stream must exist before the view model can write the PDF into it, and only
            // after that is the file shown.
            viewModel.onFileOutputStreamCreated(FileOutputStream(file))
            // Setting the file switches the next composition to the PDF viewer.
            invoice = file
        }
    }
    // Every successful "buy again" opens the cart.
    LaunchedEffect(Unit) { repeatOrderViewModel.addedToCart.collect { navigateToCart() } }

    // While a file is set, the early return means the detail scaffold is not composed at all. The
    // viewer's back arrow clears the file and leaves it in the cache.
    invoice?.let { file ->
        GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.order_invoice_title), navigateUp = { invoice = null }) {
            PdfDocument(file, Modifier.verticalScroll(rememberScrollState()))
        }
        return
    }
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.order_subtitle, viewModel.orderCode), navigateUp = navigateUp) {
        // A null result means the order is still loading. Nothing is drawn here in that case, and
        // the loading overlay below covers it.
        when (val result = order) {
            is Result.Error -> ErrorCard(Modifier.fillMaxWidth(), stringResource(R.string.order_detail_error), viewModel::loadOrder)
            is Result.Success -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100)) {
                val detail = result.data
                TotalDateAndStatusCard(detail.orderTotal.toFloat(), detail.creationDate, detail.statusEnum.toPresentation())
                Row(Modifier.fillMaxWidth().padding(vertical = normal100)) {
                    // Weight 1f on both cards splits the row equally.
                    DownloadCard(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.ic_show_invoice,
                        text = R.string.lbl_download_invoice,
                        onClickDownload = viewModel::downloadInvoiceClick,
                        isEnabled = detail.paymentStatus == PAID,
                    )
                    // Disabled when the order has no product items or its list is null.
                    RepeatOrderCard(
                        isEnabled = !detail.productItems.isNullOrEmpty(),
                        modifier = Modifier.weight(1f),
                        onClickBuyAgain = { repeatOrderViewModel.onClickBuyAgain(detail) },
                    )
                }
                // Only the failure message appears here. A successful download shows up as the PDF
                // viewer instead.
                if (download.downloadMessage == DownloadMessage.OrderDownloadFailed) {
                    Text(stringResource(DownloadMessage.OrderDownloadFailed.message), color = MaterialTheme.colors.error)
                }
                // A product row appears only once its summary with the same id has loaded, and
                // tapping it does nothing. The text line always appears and prices a missing total
                // as 0.
                detail.productItems.orEmpty().forEach { item ->
                    products.firstOrNull { it.id == item.productId }?.let { ProductRow(it) {} }
                    Text(
                        stringResource(R.string.order_product_line, item.quantity, item.productName, (item.totalPrice ?: 0.0).toFloat().toCurrency()),
                        color = otherColors().secondaryText,
                    )
                }
                // Uses the loaded summaries. Until they arrive, no item counts as prescribed, so
                // the title and the add buttons stay hidden.
                val prescribed = detail.productItems.orEmpty().filter { item ->
                    products.any { it.id == item.productId && it.prescriptionType != null }
                }
                if (prescribed.isNotEmpty()) {
                    Text(stringResource(R.string.order_prescriptions_title), Modifier.padding(top = normal100), style = MaterialTheme.typography.h3)
                }
                // One image per saved prescription. Its bitmap is decoded again only when its
                // base64 buffer changes.
                prescriptions.forEach { image ->
                    val bitmap = remember(image.buffer) {
                        // decodeByteArray returns null for bytes it cannot decode, and such an
                        // image is then not drawn.
                        Base64.decode(image.buffer, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                    }
                    // Empty when no order item has the image's product id.
                    val name = detail.productItems.orEmpty().firstOrNull { it.productId == image.productId }?.productName.orEmpty()
                    bitmap?.let { Image(it.asImageBitmap(), stringResource(R.string.order_prescription_image, name), Modifier.padding(vertical = normal100)) }
                }
                // One button per prescribed item. It records that item's id, then opens the picker
                // limited to images.
                prescribed.forEach { item ->
                    GreenOutlineButton(text = stringResource(R.string.order_add_prescription, item.productName)) {
                        prescriptionProduct = item.productId
                        pickImage.launch("image/*")
                    }
                }
                Text(stringResource(R.string.order_product_total, detail.productTotal.toFloat().toCurrency()), Modifier.padding(top = normal100))
                Text(stringResource(R.string.order_payment_method, detail.paymentMethodDescription))
                // One line per shipment's method. Null shipments show none.
                detail.shipments.orEmpty().forEach { Text(it.shippingMethod) }
            }
            null -> Unit
        }
        // Shows the loading overlay while the order loads or an invoice is downloading.
        GreenFullScreenLoading(isLoading = order == null || download.isLoading)
    }
}
