/*
 * Holds the product ids that DeleteWishlistUseCase removes together.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class DeleteWishlistParams(
    val productsIds: List<String>
)
