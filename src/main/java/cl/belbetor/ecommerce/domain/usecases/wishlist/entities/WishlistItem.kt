/*
 * One wishlist entry: product id, priority, quantity, type, visibility.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class WishlistItem(
    val id: String,
    val priority: Int,
    val productId: String,
    val public: Boolean,
    val quantity: Int,
    val type: String
)
