/*
 * Carries a product summary from a Gson-parsed response, including wish-list membership and a flat
 * image list rather than image groups.
 */
package cl.belbetor.ecommerce.data.sources.product.entities

import com.google.gson.annotations.SerializedName

/**
 * isPreorder is read from the JSON key extnIsPreSalesEnabled, and isSubscriptable is the only
 * property with a default, false.
 */
data class ProductSummaryResponse(
        val brand: String?,
        val name: String?,
        val category: String?,
        val prices: ProductPriceResponse?,
        val images: List<ImageResponse>?,
        val stock: Int?,
        val isInWishList: Boolean?,
        val wishListItemId: String?,
        val isBioequivalent: Boolean?,
        val isSubscriptable: Boolean = false,
        val prescriptionModel: String?,
        @SerializedName("extnIsPreSalesEnabled") val isPreorder: Boolean?,
        val pum: String?,
        val storePickup: Boolean?,
        val homeDelivery: Boolean?,
        val healthNeeds: String?)
