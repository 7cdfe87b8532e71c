/*
 * Immutable record of one store's address, coordinates, contact details, hours and enablement
 * flags.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange.entities

/**
 * Data-class equality compares all fifteen properties, so two copies that differ in any one field
 * are unequal.
 */
data class StoreDetail(
    val address1: String,
    val city: String,
    val countryCode: String,
    val countryCodeValue: String,
    val id: String,
    val inventoryId: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val posEnabled: Boolean,
    val stateCode: String,
    val storeHours: String,
    val storeLocatorEnabled: Boolean,
    val zoneId: String
)
