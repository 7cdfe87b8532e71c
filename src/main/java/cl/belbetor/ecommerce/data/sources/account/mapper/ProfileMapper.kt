package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender
import javax.inject.Inject

/** The profile between the backend's shapes and the domain's. */
class ProfileMapper @Inject constructor() {
    /**
     * Gender and auth type become domain objects only when present, otherwise null.
     * typeDocumentNumber is always null here. A null address list becomes an empty list, each
     * entry keeping only id and address. The loyalty fields lose their belbetor prefix.
     */
    fun toDomain(response: ProfileResponse): Profile = Profile(
        birthday = response.birthday,
        email = response.email,
        firstName = response.firstName,
        gender = response.gender?.let { Gender(it.id, it.name) },
        lastName = response.lastName,
        pensionHealthInstitution = response.pensionHealthInstitution,
        phoneMobile = response.phoneMobile,
        documentNumber = response.documentNumber,
        typeDocumentNumber = null,
        customerNo = response.customerNo,
        loyaltyTotalSaved = response.belbetorLoyaltyTotalSaved,
        loyaltyClubLevel = response.belbetorLoyaltyClubLevel,
        authType = response.authType?.let { AuthType(it.id, it.name) },
        inventoryId = response.inventoryId,
        addresses = response.addresses.orEmpty().map { AddressCustomer(it.id, it.address) },
        customerId = response.customerId,
        transparencyKey = response.transparencyKey,
        yourStoryKey = response.yourStoryKey,
        walletKey = response.walletKey
    )

    /**
     * Renames phone to phoneMobile and institute to pensionHealthInstitution. The other fields,
     * password included, pass through unchanged, nulls too.
     */
    fun toRequest(params: ProfileUpdateParams): ProfileUpdateRequest = ProfileUpdateRequest(
        firstName = params.firstName,
        lastName = params.lastName,
        email = params.email,
        phoneMobile = params.phone,
        birthday = params.birthday,
        gender = params.gender,
        pensionHealthInstitution = params.institute,
        password = params.password
    )
}
