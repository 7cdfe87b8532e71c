package cl.belbetor.ecommerce.ui.route

/** The stores screens: a store's detail, the favourite stores, stock by store, the stock query and queue turns. */
sealed class StoreRoute(val path: String) {
    object Detail : StoreRoute("store_detail/{storeId}?open={open}") {
        const val BASE = "store_detail"
    }
    object Favorites : StoreRoute("favorite_stores")
    object CheckStock : StoreRoute("check_stock/{productId}") {
        const val BASE = "check_stock"
    }
    object ConsultStock : StoreRoute("consult_stock")
    object ConsultStockSearch : StoreRoute("consult_stock_search")
    object TurnMap : StoreRoute("turn_map")
}
