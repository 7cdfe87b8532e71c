package cl.belbetor.ecommerce.ui.base.entities

/** A customer's delivery address as the screens show it. */
data class AddressCustomerPresentation(
    val id: String,
    val customAddress: String,
)
