package cl.belbetor.ecommerce.domain.usecases.account.entities

/** A club benefit: its value in large type ("15%") and what it is. */
data class Benefit(
    val value: String?,
    val description: String?
)
