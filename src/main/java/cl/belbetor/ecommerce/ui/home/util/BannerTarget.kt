package cl.belbetor.ecommerce.ui.home.util

/**
 * Where a banner leads, from its target id: "product:<id>" a product's detail, "category:<id>" a
 * category's products; anything else is [Other]: a web link (http/https) or a functionality or
 * route by name.
 */
sealed class BannerTarget {
    data class Product(val productId: String) : BannerTarget()
    data class Category(val categoryId: String, val name: String) : BannerTarget()
    data class Other(val targetId: String, val isLink: Boolean) : BannerTarget()

    companion object {
        private const val PRODUCT = "product:"
        private const val CATEGORY = "category:"

        fun fromTargetId(rawTarget: String, name: String): BannerTarget = when {
            rawTarget.startsWith(PRODUCT) -> Product(rawTarget.removePrefix(PRODUCT))
            rawTarget.startsWith(CATEGORY) -> Category(rawTarget.removePrefix(CATEGORY), name)
            else -> Other(rawTarget, rawTarget.startsWith("http://") || rawTarget.startsWith("https://"))
        }
    }
}
