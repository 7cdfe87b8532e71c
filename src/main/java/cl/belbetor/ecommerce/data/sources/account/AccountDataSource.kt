package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse

interface AccountDataSource {
    suspend fun getCustomerProfile(): Result<ProfileResponse>
}
