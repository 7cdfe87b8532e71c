/*
 * Groups a wishlist's items with its id and a public flag.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class WishlistData(
    val wishlist: List<WishlistItem>,
    val id: String,
    val public: Boolean
)
