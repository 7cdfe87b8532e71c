/*
 * One entry of EventParams.items, describing an item by identity, list position, quantity, price,
 * promotion and location; every field defaults to null.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class ItemEventParams(
    val itemID: String? = null,
    val itemName: String? = null,
    val itemCategory: String? = null,
    val itemBrand: String? = null,
    val itemListName: String? = null,
    val index: Int? = null,
    val quantity: Int? = null,
    val price: Float? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val creativeName: String? = null,
    val creativeSlot: String? = null,
    val locationId: String? = null
)
