package cl.belbetor.ecommerce.ui.category.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class SubCategoryPresentation(val id: String?, val label: String?, val image: String?)

/** How a category's subcategories are laid out: rows, or a carousel. */
enum class CategoryOrientation { VERTICAL, HORIZONTAL }

/** The product a product list was opened from. */
@Parcelize
data class ProductPreview(val id: String, val name: String) : Parcelable
