package cl.belbetor.ecommerce.data.sources.basket.entities

/** The session's basket as the backend answers every basket request: its items and totals. */
data class BasketResponse(
    val basketId: String?,
    val productQuantity: Int?,
    val productTotal: Float?,
    val orderTotal: Float?,
    val totalDiscount: Float?,
    val clubDiscount: Float?,
    val discounts: List<BasketDiscountResponse>?,
    val productItems: List<BasketItemResponse>?,
)

data class BasketItemResponse(
    val itemId: String?,
    val productId: String?,
    val productName: String?,
    val brand: String?,
    val image: String?,
    val quantity: Int?,
    val price: BasketPriceResponse?,
    val totalPrice: Double?,
    val subscription: BasketSubscriptionResponse?,
    val healthNeeds: Boolean?,
    val subscribedHealthNeeds: Boolean?,
    val nextBenefit: String?,
    val healthProgramEvents: List<BasketHealthProgramEventResponse>?,
)

/** One unit of an enrolled product: its price, the program's discount and what is paid. */
data class BasketHealthProgramEventResponse(val unitNumber: Int?, val unitPrice: Float?, val unitDiscount: Float?, val discountAmount: Float?)

data class BasketPriceResponse(val clubPrice: Float?, val normalPrice: Float?, val discountPrice: Float?)

data class BasketSubscriptionResponse(val productSkuOption: String?, val quantity: Int?)

data class BasketDiscountResponse(val name: String?, val amount: Float?)
