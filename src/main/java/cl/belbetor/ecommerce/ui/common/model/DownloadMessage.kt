/*
 * Lists the outcomes of order and prescription downloads, each tied to the string resource shown
 * for it.
 */
package cl.belbetor.ecommerce.ui.common.model

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R

/** What a document download tells the customer. */
enum class DownloadMessage(@StringRes val message: Int) {
    SelectOrderDownload(R.string.download_select_order),
    OrderViewFailed(R.string.download_order_view_failed),
    OrderDownloadSuccessful(R.string.download_order_successful),
    OrderDownloadFailed(R.string.download_order_failed),
    PrescriptionDownloadFailed(R.string.download_prescription_failed),
}
