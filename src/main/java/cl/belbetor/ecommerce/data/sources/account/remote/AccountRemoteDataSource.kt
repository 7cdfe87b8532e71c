/*
 * Defines the remote operations for account data, and each one wraps its outcome in Result. Every
 * operation is a suspend function except getGenericMenu, which runs on the caller's thread.
 */
package cl.belbetor.ecommerce.data.sources.account.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ClubBenefitsResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuResponse
import cl.belbetor.ecommerce.data.sources.account.entities.PhoneSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import cl.belbetor.ecommerce.data.sources.account.entities.UserInvoiceRequest
import java.io.InputStream

interface AccountRemoteDataSource {

    suspend fun getCustomerProfile(): Result<ProfileResponse>

    suspend fun updateCustomerProfile(profileRequest: ProfileUpdateRequest): Result<ProfileResponse>

    suspend fun getClubBenefits(): Result<List<ClubBenefitsResponse>>

    /**
     * The invoice comes back as a raw InputStream, which the consumer reads and closes.
     */
    suspend fun getCustomerInvoice(userInvoiceRequest: UserInvoiceRequest): Result<InputStream>

    suspend fun getPhoneSaleCommunes(): Result<List<PhoneSaleResponse>>

    /**
     * Non-suspending. Its GenericMenuResponse is the shape produced by a menu mapper's
     * fromEntryToResponse.
     */
    fun getGenericMenu(menuId: String): Result<GenericMenuResponse>

}
