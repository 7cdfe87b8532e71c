/*
 * Holds a nullable id, commune, active flag, and schedule strings for weekdays, Saturday and
 * holidays; every field may be null.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class PhoneSaleResponse(
    val active: Boolean?,
    val commune: String?,
    val holidays: String?,
    val id: Int?,
    val saturday: String?,
    val weekdays: String?,
)
