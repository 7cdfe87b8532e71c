/*
 * Shared keys, format strings and limits for category queries and filters; CATEGORY_REFINE
 * formatted with "root" gives "cgid=root".
 */
package cl.belbetor.ecommerce.ui.category.util

object CategoryConstants {
    const val CATEGORY_REFINE: String = "cgid=%s"
    const val CATEGORY_ROOT: String = "root"
    const val CATEGORY_ID: String = "cgid"
    const val SEARCH_LIMIT = 8
    const val VERTICAL_CHUNKED_ITEMS = 3
    /**
     * Independent of SEARCH_LIMIT despite the same value, so changing one leaves the other.
     */
    const val CATEGORY_ORIENTATION_BREAKPOINT = 8
    const val SORT_KEY: String = "sort"

    const val CATEGORY_FILTER_KEY = "c_Categoria"
    const val SUBSCRIPTION_FILTER_KEY = "c_necesidadSalud"
    const val SUBSCRIPTION_FILTER_ID = "OK"
    const val SUBSCRIPTION_FILTER_LABEL = "Programa Ejemplo"
}
