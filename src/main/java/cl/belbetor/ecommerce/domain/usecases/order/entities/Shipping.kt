package cl.belbetor.ecommerce.domain.usecases.order.entities

/** How (part of) an order is delivered. */
data class Shipping(val shippingMethod: String)
