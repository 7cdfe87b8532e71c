package cl.belbetor.ecommerce.data.sources.account.entities

import cl.belbetor.ecommerce.data.sources.address.entities.AddressCustomerResponse
import cl.belbetor.ecommerce.data.sources.login.entities.AuthTypeResponse
import cl.belbetor.ecommerce.data.sources.login.entities.GenderResponse

import com.google.gson.annotations.SerializedName

/**
 * Three properties are renamed from their JSON keys: belbetorRunRutNit to documentNumber,
 * contactKey to transparencyKey, cartolaCustomerInfo to yourStoryKey. Renaming these properties is
 * safe, but changing the annotation strings breaks parsing of those fields.
 */
data class ProfileResponse(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val gender: GenderResponse?,
    val lastName: String?,
    val pensionHealthInstitution: Int?,
    val phoneMobile: String?,
    @SerializedName("belbetorRunRutNit")
    val documentNumber: String?,
    val belbetorLoyaltyTotalSaved: String?,
    val belbetorLoyaltyClubLevel: String?,
    val customerNo: String?,
    val authType: AuthTypeResponse?,
    val inventoryId: String? = null,
    val addresses: List<AddressCustomerResponse>?,
    val customerId: String?,
    @SerializedName("contactKey")
    val transparencyKey: String? = null,
    @SerializedName("cartolaCustomerInfo")
    val yourStoryKey: String? = null,
    val walletKey: String? = null,
)
