/*
 * Holds the input for registering an address: street lines, city and codes, coordinates as
 * strings, preference flag and optional place details.
 */
package cl.belbetor.ecommerce.domain.usecases.address.entities

/**
 * Only type and the four optional detail fields have defaults (6 and null), so callers must pass
 * every other field, even when null.
 */
data class AddressRegister(
    val address1: String?,
    val address2: String?,
    val addressId: String,
    val city: String?,
    val countryCode: String?,
    val latitude: String?,
    val longitude: String?,
    val preferred: Boolean?,
    val stateCode: String?,
    val newAddressId: String?,
    val idGooglePlace: String? = null,
    val intersection: String? = null,
    val sector: String? = null,
    val reference: String? = null,
    val type: Int = 6,
    val manuallyAddress: Boolean?,
)
