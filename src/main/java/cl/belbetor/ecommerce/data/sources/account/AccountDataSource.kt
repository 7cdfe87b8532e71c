/*
 * Declares the account operations the app calls: reading and updating the profile, club benefits,
 * the statement as a stream, phone-sale communes, and menus looked up by id. Every result is
 * wrapped in Result, so callers check for Success or Error.
 */
package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.PhoneSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.domain.usecases.account.entities.Benefit
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import java.io.InputStream

interface AccountDataSource {
    suspend fun getCustomerProfile(): Result<ProfileResponse>

    /**
     * The profile returned is the one the backend sends back after applying the update.
     */
    suspend fun updateCustomerProfile(params: ProfileUpdateParams): Result<ProfileResponse>

    suspend fun getClubBenefits(): Result<List<Benefit>>

    /** The statement of the customer whose statement key (the profile's yourStoryKey) is given. */
    suspend fun getCustomerInvoice(customerInfo: String?): Result<InputStream>

    suspend fun getPhoneSaleCommunes(): Result<List<PhoneSaleResponse>>

    /**
     * menuId picks which menu is fetched.
     */
    suspend fun getGenericMenu(menuId: String): Result<GenericMenu>
}
