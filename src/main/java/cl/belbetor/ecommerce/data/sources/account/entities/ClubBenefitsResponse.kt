/*
 * Holds a club benefit with its image already resolved to a URL string.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class ClubBenefitsResponse(
    val name: String?,
    val description: String?,
    val image: String?
)
