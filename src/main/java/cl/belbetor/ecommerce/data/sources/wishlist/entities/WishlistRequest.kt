/*
 * Entry payload for a wishlist; Gson writes statusPublic under the JSON key public, the same key
 * the responses read.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.entities

import com.google.gson.annotations.SerializedName

data class WishlistRequest(
    val priority: Int,
    val productId: String,
    @SerializedName("public")
    val statusPublic: Boolean,
    val quantity: Int,
    val type : String
)
