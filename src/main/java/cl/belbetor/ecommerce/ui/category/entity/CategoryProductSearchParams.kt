/*
 * Parcelable bundle of product-search settings that can be put in an Android Bundle; refine is the
 * only var, so it can change after creation.
 */
package cl.belbetor.ecommerce.ui.category.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryProductSearchParams(
    val toolbarTitle: String = "",
    val productPreview: ProductPreview? = null,
    val filterPanelAvailable: Boolean = false,
    val isDiscountCategory: Boolean = false,
    var refine: List<String>? = null
) : Parcelable
