package cl.belbetor.ecommerce.data.sources.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential

interface LoginDataSource {
    /** Signs in with [credential], or as a guest when it is null, and keeps the session. */
    suspend fun login(credential: UserCredential?): Result<ProfileResponse>

    /** Ends the session on the server and forgets it here. */
    suspend fun logout(): Result<Unit>

    /** Changes the signed-in customer's password; the stored credentials follow. */
    suspend fun changePassword(currentPassword: String, newPassword: String): Result<Unit>
}
