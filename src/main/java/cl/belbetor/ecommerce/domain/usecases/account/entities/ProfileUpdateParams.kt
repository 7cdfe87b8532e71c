/*
 * Carries the profile fields sent in an update, all nullable. Gender and institute are plain Ints
 * here rather than Profile's Gender type.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

data class ProfileUpdateParams (
    val birthday:String?,
    val email: String?,
    val firstName: String?,
    val gender:Int?,
    val institute: Int?,
    val lastName: String?,
    val phone: String?,
    val password: String?,
)
