/*
 * Models one wishlist entry: its id, priority, product id, public flag, quantity and type, plus an
 * optional nested product.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.entities

data class WishlistItemResponse(
    val id: String,
    val priority: Int,
    val productId: String,
    val `public`: Boolean,
    val quantity: Int,
    val type: String,
    val product: ProductWishlistResponse?
) {
    /**
     * Prints the public flag under the plain name public; a null product shows as null.
     */
    override fun toString(): String {
        return "WishlistItemResponse(id=$id, priority=$priority, productId=$productId, public=${`public`}, quantity=$quantity, type=$type, product=$product)"
    }
}
