/*
 * Holds a nullable id, commune, active flag and one text each for weekdays, Saturday and holidays.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

data class PhoneSale(
    val active: Boolean?,
    val commune: String?,
    val holidays: String?,
    val id: Int?,
    val saturday: String?,
    val weekdays: String?
)
