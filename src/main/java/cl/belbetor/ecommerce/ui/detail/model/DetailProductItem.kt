/*
 * Parcelize generates the Parcelable code, so this product id can travel in Android bundles.
 */
package cl.belbetor.ecommerce.ui.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailProductItem(val productId: String) : Parcelable
