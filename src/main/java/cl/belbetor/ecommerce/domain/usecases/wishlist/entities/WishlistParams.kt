/*
 * productId and type are required; the rest default to priority 1, statusPublic false, quantity 1.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class WishlistParams(
    val priority: Int = 1,
    val productId: String,
    val statusPublic: Boolean = false,
    val quantity: Int = 1,
    val type: String
)
