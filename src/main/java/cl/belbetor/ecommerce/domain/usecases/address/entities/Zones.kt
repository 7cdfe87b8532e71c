/*
 * Pairs a zones string with its list of Sector entries.
 */
package cl.belbetor.ecommerce.domain.usecases.address.entities

data class Zones(
    val zones: String,
    val sectors: List<Sector>
)
