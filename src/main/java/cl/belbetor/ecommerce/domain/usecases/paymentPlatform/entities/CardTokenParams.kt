package cl.belbetor.ecommerce.domain.usecases.paymentPlatform.entities

/** A card as typed in the form; only the payment platform receives it. */
data class CardTokenParams(
    val number: String,
    val holder: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val cvv: String
)
