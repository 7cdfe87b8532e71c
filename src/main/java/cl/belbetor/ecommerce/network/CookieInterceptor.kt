/*
 * Reads the session through PreferencesRepository before and after any re-login, decrypts the
 * stored password with EncryptData, and calls LoginRepository only on a 401. Each suspend call is
 * bridged with runBlocking on the OkHttp thread.
 */
package cl.belbetor.ecommerce.network

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.sources.login.LoginRepository
import cl.belbetor.ecommerce.data.sources.login.service.LoginService
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.util.encrypt.EncryptData
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Sends the stored session cookie with each backend request. When the backend answers that the
 * session expired, it signs in again with the stored credentials and repeats the request once.
 */
class CookieInterceptor @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val loginRepository: LoginRepository,
    private val encryptData: EncryptData
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no stored session, the request goes out without a cookie.
        val userData = runBlocking { preferencesRepository.getUserSession() }.dataOrNull()
        val response = chain.proceed(chain.request().withSession(userData?.session))
        // Only a 401 with both a stored user name and a stored password triggers re-login; every
        // other response is returned untouched.
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED ||
            userData == null || userData.userName.isEmpty() || userData.password.isEmpty()
        ) {
            return response
        }
        val credential = UserCredential(userData.userName, encryptData.decrypt(userData.password))
        // If sign-in fails, the original 401 response is returned, still open.
        if (!runBlocking { loginRepository.login(credential) }.isSuccess()) return response
        // The first response must be closed before proceeding again, or its connection stays held.
        response.close()
        // The retry's response is returned whatever its code, so re-login happens at most once per
        // call.
        val renewed = runBlocking { preferencesRepository.getUserSession() }.dataOrNull()
        return chain.proceed(chain.request().withSession(renewed?.session))
    }

    /**
     * A null or empty session leaves the request unchanged. Otherwise the Cookie header is set to
     * SESSION_COOKIE=value, replacing any existing one.
     */
    private fun Request.withSession(session: String?): Request =
        if (session.isNullOrEmpty()) this
        else newBuilder().header(LoginService.COOKIE, "${LoginService.SESSION_COOKIE}=$session").build()
}
