/*
 * Describes a sector linked to a zone by zoneId, with required string coordinates.
 */
package cl.belbetor.ecommerce.domain.usecases.address.entities

data class Sector(
    val name: String,
    val id: String,
    val zoneId: String,
    val image: String?,
    val latitude: String,
    val longitude: String
)
