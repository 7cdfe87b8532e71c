/*
 * Publishes the side menu as a list in a state flow. Guest and signed-in menus are cached under
 * separate preference keys as JSON, so a refresh for one kind of user never shows the other kind's
 * cached menu. Selecting an item sends an analytics event only when the item asks for one.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.account.GetMenuAppUseCase
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The side menu, which differs for a guest and a signed-in customer. */
interface SideMenuDelegate {
    val menuAppUiState: StateFlow<List<MenuItemPresentation>>

    fun onRefreshMenuAppByTypeAuth(isGuestUser: Boolean)

    fun onMenuItemSelected(item: MenuItemPresentation)
}

/**
 * Shows the menu last read for that kind of user at once, then the one the server gives, which is
 * kept for the next time.
 */
class SideMenuDelegateImpl @Inject constructor(
    private val getMenuAppUseCase: GetMenuAppUseCase,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : SideMenuDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {

    private val _menuAppUiState = MutableStateFlow<List<MenuItemPresentation>>(emptyList())
    override val menuAppUiState: StateFlow<List<MenuItemPresentation>> get() = _menuAppUiState

    override fun onRefreshMenuAppByTypeAuth(isGuestUser: Boolean) {
        val key = if (isGuestUser) KEY_MENU_GUEST else KEY_MENU_USER
        // With no cached entry the list becomes empty instead of keeping the menu shown before.
        _menuAppUiState.value = sharedPreferences.getString(key, null)
            ?.let { gson.fromJson<List<MenuItemPresentation>>(it, MENU_TYPE) }
            .orEmpty()
        launch {
            // A failed request leaves the cached menu on screen and the cache as it was.
            getMenuAppUseCase(isGuestUser).dataOrNull()?.let { menu ->
                _menuAppUiState.value = menu
                sharedPreferences.edit().putString(key, gson.toJson(menu)).apply()
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItemPresentation) {
        // == true treats a null flag as false.
        if (item.sendEventSelectContent == true) {
            // The event value falls back to the item name when no specific value is set.
            analyticsViewModelDelegate.sendEventSelectContent(item.valueSelectContentEvent ?: item.name)
        }
    }

    private companion object {
        const val KEY_MENU_GUEST = "menu_app_guest"
        const val KEY_MENU_USER = "menu_app_user"
        /**
         * Gson needs the full generic type from the TypeToken to build a List of
         * MenuItemPresentation instead of a list of maps.
         */
        val MENU_TYPE = object : TypeToken<List<MenuItemPresentation>>() {}.type
    }
}
