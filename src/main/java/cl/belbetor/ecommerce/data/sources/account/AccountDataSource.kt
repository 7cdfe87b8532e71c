package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu

interface AccountDataSource {
    suspend fun getCustomerProfile(): Result<ProfileResponse>

    suspend fun getGenericMenu(menuId: String): Result<GenericMenu>
}
