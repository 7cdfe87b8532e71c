package cl.belbetor.ecommerce.ui.paymentMethod.entities

/** The card brands the backend names (from the card's BIN); any other is OTHER. */
enum class CreditCardType {
    VISA, MASTERCARD, AMEX, DINERS, OTHER
}
