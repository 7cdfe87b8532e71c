package cl.belbetor.ecommerce.ui.address.state

/** The pin map's form: the street found, the reference and the address's name. */
data class AddEditAddressUiState(
    val mainStreet: String = "",
    val reference: String = "",
    val name: String = "",
    val isBlank: Boolean = true,
)
