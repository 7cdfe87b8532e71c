/*
 * Keeps the local session in step with the server. login, for a customer or a guest, takes the
 * session cookie from the answer's Set-Cookie header and saves it with the user name and the
 * encrypted password. logout and changePassword send that saved session back as a Cookie header.
 * Local state changes only after the server answers 2xx: a failed logout keeps the session, and a
 * failed password change keeps the old stored password.
 */
package cl.belbetor.ecommerce.data.sources.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.login.entities.ChangePasswordRequest
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import cl.belbetor.ecommerce.data.sources.login.service.LoginService
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import cl.belbetor.ecommerce.util.encrypt.EncryptData
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Log in, guest sessions, log out and password changes; the session and the encrypted credentials are
 * kept in preferences.
 */
class LoginRepository @Inject constructor(
    private val service: LoginService,
    private val preferences: PreferencesDataSource,
    private val encryptData: EncryptData
) : BaseRemoteDataSource(), LoginDataSource {

    override suspend fun login(credential: UserCredential?): Result<ProfileResponse> {
        // A non-2xx answer throws an HttpException inside this block through bodyWithSession.
        val result = getResult {
            val response = if (credential == null) {
                service.guestLogin()
            } else {
                service.login(LoginRequest(credential.user, credential.password))
            }
            response.bodyWithSession()
        }
        // A guest login saves an empty user name and an empty password. Only a password that is
        // present is encrypted.
        result.dataOrNull()?.let { (profile, session) ->
            preferences.saveUserSession(
                UserData(
                    userName = credential?.user.orEmpty(),
                    password = credential?.password?.let(encryptData::encrypt).orEmpty(),
                    session = session
                )
            )
            // Returns from login itself, out of the let lambda, so the error line below runs only
            // when no data came back.
            return Result.Success(profile)
        }
        // The exception is rewrapped because result holds a profile-and-session pair, while login
        // must return Result<ProfileResponse>.
        return Result.Error((result as Result.Error).exception)
    }

    override suspend fun logout(): Result<Unit> {
        // With no stored session, the header goes out as "session=" with an empty value.
        val session = preferences.getUserSession().dataOrNull()?.session.orEmpty()
        // The also/orThrow step turns a non-2xx answer into an exception. Without it, a rejected
        // logout would count as success and the local session would be cleared.
        val result = getResult { service.logout("${LoginService.SESSION_COOKIE}=$session").also { it.orThrow() } }
        if (result is Result.Error) return result
        preferences.clearUserSession()
        return Result.Success(Unit)
    }

    override suspend fun changePassword(currentPassword: String, newPassword: String): Result<Unit> {
        // Without a saved session it fails before any request, returning a bare
        // IllegalStateException.
        val userData = preferences.getUserSession().dataOrNull() ?: return Result.Error(IllegalStateException())
        val result = getResult {
            service.changePassword(
                "${LoginService.SESSION_COOKIE}=${userData.session}",
                ChangePasswordRequest(currentPassword, newPassword)
            ).orThrow()
        }
        if (result is Result.Error) return result
        // The copy keeps the user name and session and swaps in the newly encrypted password, so
        // the stored credentials match the server's.
        preferences.saveUserSession(userData.copy(password = encryptData.encrypt(newPassword)))
        return Result.Success(Unit)
    }

    /**
     * Checks the status first, so headers and body are read only on a 2xx answer. For example,
     * Set-Cookie values "session=abc; Path=/" and "other=1" give "abc", and no session cookie
     * gives "".
     */
    private fun Response<ProfileResponse>.bodyWithSession(): Pair<ProfileResponse, String> {
        orThrow()
        val session = headers().values("Set-Cookie")
            .map { it.substringBefore(';') }
            .firstOrNull { it.startsWith(LoginService.SESSION_COOKIE + "=") }
            ?.substringAfter('=')
            .orEmpty()
        // The !! throws when a 2xx answer has no body, which fails the login.
        return body()!! to session
    }

    private fun Response<*>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }
}
