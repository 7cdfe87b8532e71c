/*
 * Holds a customer's profile as plain nullable values; the first six must be passed and the rest
 * default to null.
 */
package cl.belbetor.ecommerce.ui.account.entity

data class ProfilePresentation(
    val customerId: String?,
    val customerNo: String?,
    val documentNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String? = null,
    val birthday: String? = null,
    val gender: Int? = null,
    val institute: Int? = null,
    val clubLevel: String? = null,
    val yourStoryKey: String? = null,
    val transparencyKey: String? = null
)
