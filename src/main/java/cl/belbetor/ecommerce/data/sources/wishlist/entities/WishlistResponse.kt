/*
 * Models a whole wishlist; Gson fills wishlist from the JSON key customerProductListItems, leaving
 * it null when that key is absent.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.entities

import com.google.gson.annotations.SerializedName

data class WishlistResponse(
    @SerializedName("customerProductListItems")
    val wishlist: List<WishlistItemResponse>?,
    val id: String,
    val `public`: Boolean,
) {
    override fun toString(): String {
        return "WishlistResponse(wishlist=$wishlist, id=$id, public=${`public`})"
    }
}
