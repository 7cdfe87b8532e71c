/*
 * Holds one subscribed product as Gson parses it from a health-needs reply. It carries catalog
 * data (prices, stock, images, pickup and delivery flags) together with enrollment and
 * accumulated-unit fields. Properties with SerializedName read the annotated key, and the rest
 * read their own names.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

import cl.belbetor.ecommerce.data.sources.basket.entities.BasketPriceResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except lastAppliedUnit, which is read from key vigente. Gson fills
 * fields without calling this constructor, so a missing vigente leaves it 0 instead of failing.
 */
data class HealthNeedsSubscribedProductResponse(
    val sku: String?,
    val name: String?,
    val images: List<ImageResponse>?,
    val brand: String?,
    val isBioequivalent: Boolean?,
    val prices: BasketPriceResponse?,
    val stock: Int?,
    val prescription: String?,
    val prescriptionModel: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
    val pum: String?,

    @SerializedName("fechaInscripcion")
    val inscriptionDate: String?,

    @SerializedName("canal")
    val channel: String?,

    val local: Int?,

    @SerializedName("pais")
    val country: String?,

    @SerializedName("unidadesAcumuladasCtaCte")
    val accumulatedUnits: Int?,

    @SerializedName("ultimoPorcentajeAplicado")
    val lastAppliedPercentage: Float?,

    @SerializedName("vigente")
    val lastAppliedUnit: Int,

    @SerializedName("montoProximoDescuento")
    val nextAppliedPercentage: Float?,

    @SerializedName("proximoEscalon")
    val nextAppliedUnit: Int?,

    @SerializedName("fechaFinCicloActual")
    val endCycleDate: String?
)
