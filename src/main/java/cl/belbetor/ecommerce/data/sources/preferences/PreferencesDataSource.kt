/*
 * Contract for the app's on-device settings and session values, with each read or write returned
 * as a Result. PreferencesRepository implements it, while writing the wishlist id belongs to
 * PreferencesDao instead.
 */
package cl.belbetor.ecommerce.data.sources.preferences

import cl.belbetor.ecommerce.domain.usecases.preferences.entities.TooltipType
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData

interface PreferencesDataSource {
    /**
     * In PreferencesRepository, onboarding and first login read true until set; logout, address
     * sheet and tooltips read false.
     */
    suspend fun getShowOnBoarding(): Result<Boolean>

    suspend fun setShowOnBoarding(show: Boolean): Result<Unit>

    suspend fun getShowHealthNeedsOnBoarding(): Result<Boolean>

    suspend fun setShowHealthNeedsOnBoarding(show: Boolean): Result<Unit>

    suspend fun getFirstLogin(): Result<Boolean>

    suspend fun setFirstLogin(firstLogin: Boolean): Result<Unit>

    suspend fun getStateLogout(): Result<Boolean>

    suspend fun saveStateLogout(pressed: Boolean): Result<Unit>

    suspend fun getDistrictInventoryId(): Result<String?>

    suspend fun setDistrictInventoryId(inventoryId: String): Result<Unit>

    suspend fun clearDistrictInventoryId(): Result<Unit>

    /**
     * This interface only reads the id; it is written through PreferencesDao.saveWishlistId.
     */
    suspend fun getWishlistId(): Result<String?>

    suspend fun getBasketId(): Result<String?>

    suspend fun saveBasketId(basketId: String): Result<Unit>

    suspend fun clearBasketId(): Result<Unit>

    suspend fun getWasShownAddressSheet(): Result<Boolean>

    suspend fun setWasShownAddressSheet(shown: Boolean): Result<Unit>

    /**
     * In PreferencesRepository, missing fields come back as empty strings, not null.
     */
    suspend fun getUserSession(): Result<UserData>

    suspend fun saveUserSession(userData: UserData): Result<Unit>

    /**
     * In PreferencesRepository this also drops the stored profile.
     */
    suspend fun clearUserSession(): Result<Unit>

    suspend fun wasShownTooltip(type: TooltipType): Result<Boolean>

    suspend fun saveDisplayedTooltip(type: TooltipType): Result<Unit>

    /** The products the customer opened last, newest first. */
    suspend fun getRecentlyViewed(): Result<List<String>>

    /**
     * Moves the id to the front, drops any earlier copy and keeps at most five.
     */
    suspend fun addRecentlyViewed(productId: String): Result<Unit>
    /** The last profile the backend gave, or null (none yet, or a guest session). */
    suspend fun getUserProfile(): Result<Profile?>

    suspend fun saveUserProfile(profile: Profile): Result<Unit>
}
