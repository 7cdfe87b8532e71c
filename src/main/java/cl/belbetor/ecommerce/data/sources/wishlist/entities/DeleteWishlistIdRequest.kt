/*
 * Data holder whose only field is a list of product id strings.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.entities

data class DeleteWishlistIdRequest(
    val productsIds: List<String>
)
