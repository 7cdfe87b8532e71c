/*
 * Holds a customer's account data as a value object. Every field except the address list is
 * nullable, so readers must handle missing values. The fields with defaults (the inventory id,
 * addresses and the three keys) can be left out when it is built.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender

/**
 * avatarRawColor is the only var, so setting it after construction changes what equals and
 * hashCode return for the same instance.
 */
data class Profile(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val gender: Gender?,
    val lastName: String?,
    val pensionHealthInstitution: Int?,
    val phoneMobile: String?,
    val documentNumber: String?,
    val typeDocumentNumber: String?,
    val customerNo: String?,
    val loyaltyTotalSaved: String?,
    val loyaltyClubLevel: String?,
    var avatarRawColor: Long? = null,
    val authType: AuthType?,
    val inventoryId: String? = null,
    val addresses: List<AddressCustomer> = emptyList(),
    val customerId: String?,
    val transparencyKey: String? = null,
    val yourStoryKey: String? = null,
    val walletKey: String? = null
)
