/*
 * Pairs a nullable id with menu items, which default to an empty list when the constructor omits
 * them.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class MenuResponse(
    val id: String?,
    val menus: List<MenuItemResponse> = emptyList(),
)
