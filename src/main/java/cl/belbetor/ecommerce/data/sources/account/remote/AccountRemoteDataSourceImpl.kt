/*
 * Serves account data from two remote sources: a Contentful delivery client for club benefits and
 * menu entries, and an HTTP service for invoice, profile and commune calls. Contentful reads block
 * until the first emission and are converted by the injected mappers, while service calls go
 * through the base class's getResult wrapper. The invoice call first picks a statement URL from
 * remote config.
 */
package cl.belbetor.ecommerce.data.sources.account.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.getError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.sources.account.entities.ClubBenefitsResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuResponse
import cl.belbetor.ecommerce.data.sources.account.entities.PhoneSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import cl.belbetor.ecommerce.data.sources.account.entities.UserInvoiceRequest
import cl.belbetor.ecommerce.data.sources.account.mapper.ClubBenefitsMapper
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapper
import cl.belbetor.ecommerce.data.sources.account.remote.entities.ClubBenefitsEntry
import cl.belbetor.ecommerce.data.sources.account.remote.entities.GenericMenuEntry
import cl.belbetor.ecommerce.data.sources.account.service.AccountService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.extensions.toDomain
import cl.belbetor.ecommerce.util.RemoteConfigSingleton

import com.contentful.java.cda.CDAClient

import java.io.InputStream

import javax.inject.Inject

class AccountRemoteDataSourceImpl @Inject constructor(
  private val cdaClient: CDAClient,
  private val service: AccountService,
  private val genericMenuMapper: GenericMenuMapper,
  private val clubBenefitsMapper: ClubBenefitsMapper,
  private val remoteConfigSingleton: RemoteConfigSingleton
) : BaseRemoteDataSource(), AccountRemoteDataSource {

  /**
   * include(10) asks Contentful to resolve linked entries up to ten levels deep. blockingFirst
   * waits on the calling thread, and any failure in fetching or mapping is returned as
   * Result.Error with the raw exception.
   */
  override suspend fun getClubBenefits(): Result<List<ClubBenefitsResponse>> = try {
    val items = cdaClient
      .observeAndTransform(ClubBenefitsEntry::class.java)
      .include(10)
      .all().blockingFirst()
      .map { entry -> clubBenefitsMapper.fromEntryToResponse(entry) }

    Result.Success(items)
  } catch (e: Exception) {
    Result.Error(e)
  }

  override suspend fun getCustomerInvoice(userInvoiceRequest: UserInvoiceRequest): Result<InputStream> {
    // Remote config may override the default statement URL
    val baseURL = (remoteConfigSingleton.values?.values?.get("cartola")
      ?.toString()?.takeIf { it.isNotEmpty() } ?: "https://cartolas.example/last-cartola")

    val result = getResult { service.getCustomerInvoice(baseURL, userInvoiceRequest) }

    // A successful getResult only means the call completed, so the HTTP status and body are still
    // checked. A non-2xx status or a null body becomes an error carrying the response message.
    return when (result.isSuccess()) {
      true -> {
        val response = result.getData()
        val body = response.body()
        when {
          response.isSuccessful && body != null -> Result.Success(body.byteStream())
          else -> Result.Error(Exception(response.message()))
        }
      }

      false -> Result.Error(result.getError())
    }
  }

  override suspend fun getCustomerProfile(): Result<ProfileResponse> = getResult {
    service.getCustomerProfile()
  }

  /**
   * This is not a suspend function, so the blocking fetch runs on whatever thread calls it.
   */
  override fun getGenericMenu(menuId: String): Result<GenericMenuResponse> = try {
    val entry = cdaClient.observeAndTransform(GenericMenuEntry::class.java)
      .include(10)
      .one(menuId).blockingFirst()

    Result.Success(genericMenuMapper.fromEntryToResponse(entry))
  } catch (e: Exception) {
    Result.Error(getError(e).toDomain())
  }

  override suspend fun getPhoneSaleCommunes(): Result<List<PhoneSaleResponse>> = getResult {
    service.getPhoneSaleCommunes()
  }

  override suspend fun updateCustomerProfile(profileRequest: ProfileUpdateRequest): Result<ProfileResponse> =
    getResult { service.updateCustomerProfile(profileRequest) }

}
