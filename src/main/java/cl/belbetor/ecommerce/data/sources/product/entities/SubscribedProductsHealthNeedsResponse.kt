/*
 * Holds one product's subscription state as Gson reads it from JSON with Spanish keys, such as
 * accumulated and monthly units, limits, next discount and status; dates stay raw strings, and
 * every property is nullable, so a missing key leaves it null.
 */
package cl.belbetor.ecommerce.data.sources.product.entities

import com.google.gson.annotations.SerializedName

data class SubscribedProductsHealthNeedsResponse (
    val sku: String?,
    @SerializedName("unidadesAcumuladasCtaCte")
    val accumulatedUnitsCtaCte: Int?,
    @SerializedName("montoProximoDescuento")
    val nextDiscountAmount: Int?,
    @SerializedName("tipoProximoDescuento")
    val nextDiscountTYpe: String?,
    @SerializedName("unidadesAcumuladasMensuales")
    val monthlyCumulativeUnits: Int?,
    @SerializedName("fechaInscripcion")
    val subscriptionDate: String?,
    @SerializedName("limiteUnidadesTx")
    val limitUnitsTX: Int?,
    @SerializedName("limiteUnidadesMensuales")
    val monthlyUnitsLimit: Int?,
    @SerializedName("fechaExpiracionCicloProducto")
    val expirationDateProductCycle: String?,
    @SerializedName("estado")
    val status: String?
)
