package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.remote.AccountRemoteDataSource
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val remoteDataSource: AccountRemoteDataSource
) : AccountDataSource {
    override suspend fun getCustomerProfile(): Result<ProfileResponse> = remoteDataSource.getCustomerProfile()
}
