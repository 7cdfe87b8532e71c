/*
 * Retrofit declarations for the auth endpoints. Each returns Response rather than a bare body, so
 * LoginRepository checks the status itself and reads the Set-Cookie headers. The calls that need a
 * session take it as an explicit Cookie header value of the form "session=<value>".
 */
package cl.belbetor.ecommerce.data.sources.login.service

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.login.entities.ChangePasswordRequest
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Sessions: each answer that starts one carries it in a Set-Cookie header. */
interface LoginService {
    @POST("/customer-service/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ProfileResponse>

    @POST("/customer-service/auth/guest")
    suspend fun guestLogin(): Response<ProfileResponse>

    @POST("/customer-service/auth/logout")
    suspend fun logout(@Header(COOKIE) cookie: String): Response<Unit>

    @POST("/customer-service/auth/change-password")
    suspend fun changePassword(@Header(COOKIE) cookie: String, @Body request: ChangePasswordRequest): Response<Unit>

    companion object {
        const val COOKIE = "Cookie"
        // The same cookie name is read from Set-Cookie at login and sent back on later calls.
        const val SESSION_COOKIE = "session"
    }
}
