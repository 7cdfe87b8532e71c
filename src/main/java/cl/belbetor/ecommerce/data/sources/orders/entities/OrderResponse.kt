package cl.belbetor.ecommerce.data.sources.orders.entities

/** An order of the customer; [status] is one of StatusOrderEnum's names. The list leaves out the products. */
data class OrderResponse(
    val orderNo: String?,
    val orderTotal: Double?,
    val status: String?,
    val creationDate: String?,
    val paymentStatus: String? = null,
    val productTotal: Double? = null,
    val productItems: List<OrderProductResponse>? = null,
    val shipments: List<ShipmentResponse>? = null,
    val lastModified: String? = null,
    val ratingApp: Boolean? = null,
    val paymentMethodDescription: String? = null,
)

data class OrderProductResponse(val productId: String?, val productName: String?, val quantity: Int?, val totalPrice: Double?)

data class ShipmentResponse(val shippingMethod: String?)

/** The prescription images sent for an order. */
data class PrescriptionsRequest(val prescriptions: List<PrescriptionDataX>)
