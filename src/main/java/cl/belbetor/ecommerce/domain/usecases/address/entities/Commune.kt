/*
 * Holds a commune's id and name, with optional numeric coordinates.
 */
package cl.belbetor.ecommerce.domain.usecases.address.entities

data class Commune(
    val id: String,
    val name: String,
    val lat: Double?,
    val lng: Double?,
)
