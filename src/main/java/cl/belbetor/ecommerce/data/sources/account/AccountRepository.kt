package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapper
import cl.belbetor.ecommerce.data.sources.account.remote.AccountRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val remoteDataSource: AccountRemoteDataSource,
    private val genericMenuMapper: GenericMenuMapper
) : AccountDataSource {
    override suspend fun getCustomerProfile(): Result<ProfileResponse> = remoteDataSource.getCustomerProfile()

    override suspend fun getGenericMenu(menuId: String): Result<GenericMenu> =
        remoteDataSource.getGenericMenu(menuId).map(genericMenuMapper::fromResponseToDomain)
}
