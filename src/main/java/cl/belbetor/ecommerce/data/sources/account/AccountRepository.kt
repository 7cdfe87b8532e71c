/*
 * Passes each account call to the remote source and maps benefits and menus into domain types.
 * Every successful profile read or update is written to preferences through keepLocally. An update
 * also compares the e-mail stored before the call with the one returned, and renames the stored
 * session when it was signed in under the old e-mail.
 */
package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.entities.PhoneSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.UserInvoiceRequest
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapper
import cl.belbetor.ecommerce.data.sources.account.mapper.ProfileMapper
import cl.belbetor.ecommerce.data.sources.account.remote.AccountRemoteDataSource
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.domain.usecases.account.entities.Benefit
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import java.io.InputStream
import javax.inject.Inject

/** The account from the backend; each profile it gives is kept on the phone as the local profile. */
class AccountRepository @Inject constructor(
    private val remoteDataSource: AccountRemoteDataSource,
    private val genericMenuMapper: GenericMenuMapper,
    private val profileMapper: ProfileMapper,
    private val preferences: PreferencesDataSource
) : AccountDataSource {
    override suspend fun getCustomerProfile(): Result<ProfileResponse> =
        remoteDataSource.getCustomerProfile().also { keepLocally(it) }

    override suspend fun updateCustomerProfile(params: ProfileUpdateParams): Result<ProfileResponse> {
        // Must be read before the remote call, because keepLocally on the next line replaces the
        // stored profile and its e-mail.
        val oldEmail = preferences.getUserProfile().dataOrNull()?.email
        val result = remoteDataSource.updateCustomerProfile(profileMapper.toRequest(params)).also { keepLocally(it) }
        // signed in with the old e-mail: the session is renewed with the new one from now on
        val newEmail = result.dataOrNull()?.email
        val session = preferences.getUserSession().dataOrNull()
        if (newEmail != null && session != null && session.userName == oldEmail && newEmail != oldEmail) {
            preferences.saveUserSession(session.copy(userName = newEmail))
        }
        return result
    }

    /**
     * Only name and description are kept; the image of each benefit is dropped here.
     */
    override suspend fun getClubBenefits(): Result<List<Benefit>> =
        remoteDataSource.getClubBenefits().map { benefits -> benefits.map { Benefit(it.name, it.description) } }

    /**
     * The key is wrapped in the request body as given, null included.
     */
    override suspend fun getCustomerInvoice(customerInfo: String?): Result<InputStream> =
        remoteDataSource.getCustomerInvoice(UserInvoiceRequest(customerInfo))

    override suspend fun getPhoneSaleCommunes(): Result<List<PhoneSaleResponse>> =
        remoteDataSource.getPhoneSaleCommunes()

    override suspend fun getGenericMenu(menuId: String): Result<GenericMenu> =
        remoteDataSource.getGenericMenu(menuId).map(genericMenuMapper::fromResponseToDomain)

    private suspend fun keepLocally(result: Result<ProfileResponse>) {
        // A failed result stores nothing, so the previously stored profile stays.
        result.dataOrNull()?.let { preferences.saveUserProfile(profileMapper.toDomain(it)) }
    }
}
