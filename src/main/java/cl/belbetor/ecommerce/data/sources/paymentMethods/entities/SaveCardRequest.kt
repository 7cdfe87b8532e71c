package cl.belbetor.ecommerce.data.sources.paymentMethods.entities

/** A card to save, as the payment platform's token for it. */
data class SaveCardRequest(val token: String)
