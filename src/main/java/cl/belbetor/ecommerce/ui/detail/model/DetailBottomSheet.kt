/*
 * Enumerates the bottom sheets the detail screen can show, some carrying data.
 */
package cl.belbetor.ecommerce.ui.detail.model

sealed class DetailBottomSheet {
    class InformationSend(val product: DetailProductPresentation) : DetailBottomSheet()
    object AddedFavorite : DetailBottomSheet()
    object Subscription : DetailBottomSheet()
    object MessageWishlist : DetailBottomSheet()
    /**
     * Guest wishlist and subscription sheets hold identical path and id fields but remain distinct
     * types.
     */
    class GuestUserWishList(val path: String, val id: String) : DetailBottomSheet()
    class GuestUserSubscription(val path: String, val id: String) : DetailBottomSheet()
}
