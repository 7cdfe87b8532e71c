package cl.belbetor.ecommerce.data.sources.preferences

import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import javax.inject.Inject

/** The app's local settings, kept in SharedPreferences. */
class PreferencesRepository @Inject constructor(
    private val preferences: SharedPreferences
) : PreferencesDataSource {

    override suspend fun getShowOnBoarding(): Result<Boolean> =
        Result.Success(preferences.getBoolean(KEY_SHOW_ON_BOARDING, true))

    override suspend fun setShowOnBoarding(show: Boolean): Result<Unit> = edit {
        putBoolean(KEY_SHOW_ON_BOARDING, show)
    }

    override suspend fun getUserSession(): Result<UserData> = Result.Success(
        UserData(
            userName = preferences.getString(KEY_USER_NAME, null).orEmpty(),
            password = preferences.getString(KEY_PASSWORD, null).orEmpty(),
            session = preferences.getString(KEY_SESSION, null).orEmpty()
        )
    )

    override suspend fun saveUserSession(userData: UserData): Result<Unit> = edit {
        putString(KEY_USER_NAME, userData.userName)
        putString(KEY_PASSWORD, userData.password)
        putString(KEY_SESSION, userData.session)
    }

    override suspend fun clearUserSession(): Result<Unit> = edit {
        remove(KEY_USER_NAME)
        remove(KEY_PASSWORD)
        remove(KEY_SESSION)
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit): Result<Unit> {
        preferences.edit().apply(block).apply()
        return Result.Success(Unit)
    }

    private companion object {
        const val KEY_SHOW_ON_BOARDING = "show_on_boarding"
        const val KEY_USER_NAME = "user_name"
        const val KEY_PASSWORD = "password"
        const val KEY_SESSION = "session"
    }
}
