package cl.belbetor.ecommerce.ui.account.entity

data class ProfilePresentation(
    val customerId: String?,
    val customerNo: String?,
    val documentNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?
)
