/*
 * Shipping option mapped from JSON by Gson, with every field nullable, so callers must handle keys
 * missing from the response.
 */
package cl.belbetor.ecommerce.data.sources.orders.entities

import com.google.gson.annotations.SerializedName

data class ShippingMethodResponse(
    val description: String?,
    val estimatedArrivalTime: String?,
    val id: String?,
    @SerializedName("isDespachoVolumetrico")
    val isVolumetricDispatch: Boolean?,
    val isOms: Boolean?,
    val isToday: Boolean?,
    val name: String?,
    val price: Double?,
    val storePickupEnabled: Boolean?,
    val type: String?
)
