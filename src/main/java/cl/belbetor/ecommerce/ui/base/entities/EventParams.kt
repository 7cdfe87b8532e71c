/*
 * Optional details sent with an action: its source and items.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class EventParams(
    val source: String? = null,
    val items: List<ItemEventParams?>? = null
)
