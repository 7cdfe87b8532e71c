/*
 * Converts profile data in two ways: the backend's ProfileResponse into the screen's
 * ProfilePresentation, and a domain Profile into the short UserProfile kept on the phone.
 */
package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserProfile
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import javax.inject.Inject

class AccountProfileMapper @Inject constructor() {
    /**
     * Copies field by field, with a few renames: phoneMobile becomes phone,
     * pensionHealthInstitution becomes institute and belbetorLoyaltyClubLevel becomes clubLevel.
     * Of gender only its id is kept, which is null when the gender is missing.
     */
    fun toPresentation(response: ProfileResponse): ProfilePresentation = ProfilePresentation(
        customerId = response.customerId,
        customerNo = response.customerNo,
        documentNumber = response.documentNumber,
        firstName = response.firstName,
        lastName = response.lastName,
        email = response.email,
        phone = response.phoneMobile,
        birthday = response.birthday,
        gender = response.gender?.id,
        institute = response.pensionHealthInstitution,
        clubLevel = response.belbetorLoyaltyClubLevel,
        yourStoryKey = response.yourStoryKey,
        transparencyKey = response.transparencyKey
    )

    /** The names of the profile kept on the phone; none without a first name (a guest's). */
    fun toUserProfile(profile: Profile): UserProfile? = profile.firstName?.let { firstName ->
        UserProfile(firstName = firstName, lastName = profile.lastName.orEmpty())
    }
}
