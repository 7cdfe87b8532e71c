package cl.belbetor.ecommerce.data.sources.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData

interface PreferencesDataSource {
    suspend fun getShowOnBoarding(): Result<Boolean>

    suspend fun setShowOnBoarding(show: Boolean): Result<Unit>

    suspend fun getUserSession(): Result<UserData>

    suspend fun saveUserSession(userData: UserData): Result<Unit>

    suspend fun clearUserSession(): Result<Unit>
}
