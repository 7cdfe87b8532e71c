package cl.belbetor.ecommerce.data.sources.paymentMethods.entities

/** A saved card as the backend keeps it: the brand follows from the BIN; no full number. */
data class CardResponse(
    val id: String,
    val bin: String,
    val brand: String?,
    val lastFourDigits: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val holder: String?,
    val `default`: Boolean?
)
