/*
 * Groups a list of menu items with optional heading texts, a content color and two integer timing
 * values; menus defaults to empty.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

data class MenuBlock(
    val id: String?,
    val name: String?,
    val title: String?,
    val subtitle: String?,
    val contentColor: String?,
    val displacementTime: Int?,
    val autoScrollTime: Int?,
    val menus: List<MenuItem> = emptyList(),
)
