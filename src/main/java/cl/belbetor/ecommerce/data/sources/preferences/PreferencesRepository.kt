/*
 * Keeps the app's local flags, ids, session and profile in one SharedPreferences and serves both
 * PreferencesDataSource and PreferencesDao. Reads wrap the stored value, or a fixed default, in
 * Result.Success. Writes go through the private edit helper, which applies the change and always
 * returns success. Compound values are stored as text: the profile as Gson JSON and the recently
 * viewed list as a comma-joined string. The companion's key constants define the storage format,
 * so renaming one loses whatever was saved under the old key.
 */
package cl.belbetor.ecommerce.data.sources.preferences

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.TooltipType
import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.local.PreferencesDao
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import com.google.gson.Gson
import javax.inject.Inject

/** The app's local settings, kept in SharedPreferences. */
class PreferencesRepository @Inject constructor(
    private val preferences: SharedPreferences
) : PreferencesDataSource, PreferencesDao {

    /**
     * Defaults to true, so onboarding shows until setShowOnBoarding(false) is saved.
     */
    override suspend fun getShowOnBoarding(): Result<Boolean> =
        Result.Success(preferences.getBoolean(KEY_SHOW_ON_BOARDING, true))

    override suspend fun setShowOnBoarding(show: Boolean): Result<Unit> = edit {
        putBoolean(KEY_SHOW_ON_BOARDING, show)
    }

    override suspend fun getShowHealthNeedsOnBoarding(): Result<Boolean> =
        Result.Success(preferences.getBoolean(KEY_SHOW_HEALTH_NEEDS_ON_BOARDING, true))

    override suspend fun setShowHealthNeedsOnBoarding(show: Boolean): Result<Unit> = edit {
        putBoolean(KEY_SHOW_HEALTH_NEEDS_ON_BOARDING, show)
    }

    override suspend fun getFirstLogin(): Result<Boolean> = Result.Success(preferences.getBoolean(KEY_FIRST_LOGIN, true))

    override suspend fun setFirstLogin(firstLogin: Boolean): Result<Unit> = edit { putBoolean(KEY_FIRST_LOGIN, firstLogin) }

    override suspend fun getStateLogout(): Result<Boolean> = Result.Success(preferences.getBoolean(KEY_LOGOUT, false))

    override suspend fun saveStateLogout(pressed: Boolean): Result<Unit> = edit { putBoolean(KEY_LOGOUT, pressed) }

    /**
     * Returns null when the key is absent, so callers can tell an unset district from a stored
     * one.
     */
    override suspend fun getDistrictInventoryId(): Result<String?> =
        Result.Success(preferences.getString(KEY_DISTRICT_INVENTORY_ID, null))

    override suspend fun setDistrictInventoryId(inventoryId: String): Result<Unit> = edit {
        putString(KEY_DISTRICT_INVENTORY_ID, inventoryId)
    }

    /**
     * Removes the key, so the getter returns null again rather than an empty string.
     */
    override suspend fun clearDistrictInventoryId(): Result<Unit> = edit { remove(KEY_DISTRICT_INVENTORY_ID) }

    override suspend fun getWishlistId(): Result<String?> = Result.Success(preferences.getString(KEY_WISHLIST_ID, null))

    override suspend fun getBasketId(): Result<String?> = Result.Success(preferences.getString(KEY_BASKET_ID, null))

    override suspend fun saveBasketId(basketId: String): Result<Unit> = edit { putString(KEY_BASKET_ID, basketId) }

    override suspend fun clearBasketId(): Result<Unit> = edit { remove(KEY_BASKET_ID) }

    /**
     * This method is not suspend and has no Result wrapper because PreferencesDao declares it that
     * way; it still writes with apply, as edit does.
     */
    override fun saveWishlistId(wishlistId: String) {
        preferences.edit().putString(KEY_WISHLIST_ID, wishlistId).apply()
    }

    override suspend fun getWasShownAddressSheet(): Result<Boolean> =
        Result.Success(preferences.getBoolean(KEY_ADDRESS_SHEET_SHOWN, false))

    override suspend fun setWasShownAddressSheet(shown: Boolean): Result<Unit> = edit {
        putBoolean(KEY_ADDRESS_SHEET_SHOWN, shown)
    }

    /**
     * orEmpty turns absent keys into empty strings, so a cleared session gives a UserData of three
     * empty strings and never null fields.
     */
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

    /**
     * Removes the profile too, so getUserProfile returns null once the session is cleared and no
     * old profile outlives it.
     */
    override suspend fun clearUserSession(): Result<Unit> = edit {
        remove(KEY_USER_NAME)
        remove(KEY_PASSWORD)
        remove(KEY_SESSION)
        remove(KEY_USER_PROFILE)
    }

    /**
     * Decodes the stored JSON with Gson; an absent key gives null without any parsing.
     */
    override suspend fun getUserProfile(): Result<Profile?> = Result.Success(
        preferences.getString(KEY_USER_PROFILE, null)?.let { Gson().fromJson(it, Profile::class.java) }
    )

    override suspend fun saveUserProfile(profile: Profile): Result<Unit> = edit {
        putString(KEY_USER_PROFILE, Gson().toJson(profile))
    }

    /**
     * Each tooltip has its own boolean, keyed by the prefix plus the enum constant's name, so
     * renaming a constant resets that tooltip to not shown.
     */
    override suspend fun wasShownTooltip(type: TooltipType): Result<Boolean> =
        Result.Success(preferences.getBoolean(KEY_TOOLTIP_SHOWN + type.name, false))

    override suspend fun saveDisplayedTooltip(type: TooltipType): Result<Unit> = edit { putBoolean(KEY_TOOLTIP_SHOWN + type.name, true) }

    /**
     * Splits the comma-joined string and drops empty pieces, so an absent or empty value gives an
     * empty list.
     */
    override suspend fun getRecentlyViewed(): Result<List<String>> =
        Result.Success(preferences.getString(KEY_RECENTLY_VIEWED, null)?.split(SEPARATOR).orEmpty().filter { it.isNotEmpty() })

    override suspend fun addRecentlyViewed(productId: String): Result<Unit> {
        // Example: with p1,p2,p3,p4,p5 stored, adding p3 gives p3,p1,p2,p4,p5, while adding p9
        // gives p9,p1,p2,p3,p4 and drops the oldest.
        val viewed = (listOf(productId) + getRecentlyViewed().dataOrNull().orEmpty().filter { it != productId }).take(MAX_RECENTLY_VIEWED)
        return edit { putString(KEY_RECENTLY_VIEWED, viewed.joinToString(SEPARATOR)) }
    }

    /**
     * Runs the block on a fresh editor and commits with apply, which updates memory at once and
     * writes to disk in the background; it never reports a failure.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit): Result<Unit> {
        preferences.edit().apply(block).apply()
        return Result.Success(Unit)
    }

    private companion object {
        const val KEY_SHOW_ON_BOARDING = "show_on_boarding"
        const val KEY_SHOW_HEALTH_NEEDS_ON_BOARDING = "show_health_needs_on_boarding"
        const val KEY_FIRST_LOGIN = "first_login"
        const val KEY_LOGOUT = "logout_pressed"
        const val KEY_DISTRICT_INVENTORY_ID = "district_inventory_id"
        const val KEY_WISHLIST_ID = "wishlist_id"
        const val KEY_BASKET_ID = "basket_id"
        const val KEY_TOOLTIP_SHOWN = "tooltip_shown_"
        const val KEY_RECENTLY_VIEWED = "recently_viewed"
        const val SEPARATOR = ","
        const val MAX_RECENTLY_VIEWED = 5
        const val KEY_ADDRESS_SHEET_SHOWN = "address_sheet_shown"
        const val KEY_USER_NAME = "user_name"
        const val KEY_PASSWORD = "password"
        const val KEY_SESSION = "session"
        const val KEY_USER_PROFILE = "user_profile"
    }
}
