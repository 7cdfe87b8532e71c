package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import javax.inject.Inject

class AccountProfileMapper @Inject constructor() {
    fun toPresentation(response: ProfileResponse): ProfilePresentation = ProfilePresentation(
        customerId = response.customerId,
        customerNo = response.customerNo,
        documentNumber = response.documentNumber,
        firstName = response.firstName,
        lastName = response.lastName,
        email = response.email
    )
}
