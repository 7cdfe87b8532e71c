/*
 * Backs a recipe screen built around a WebView. On creation it loads the remote-config credential,
 * the profile, the user session and a URL blacklist, and publishes each as a StateFlow.
 * shouldOverrideUrlLoading checks every requested URL against the blacklist's regex keys. On a
 * match it maps the entry's value to an EnumBlacklist target, publishes it in navigateOtherView,
 * and blocks the load. The screen clears that target with clearNavigateOtherView or
 * onDismissDialog, and onDismissDialog also resumes the last WebView. Basket, analytics and
 * customer-info calls are forwarded to the injected delegates.
 */
package cl.belbetor.ecommerce.ui.recipe.viewmodel

import android.webkit.WebView
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserSessionUseCase
import cl.belbetor.ecommerce.domain.usecases.setting.SettingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.checkout.state.BlacklistUiState
import cl.belbetor.ecommerce.ui.checkout.state.UserDataUiState
import cl.belbetor.ecommerce.ui.checkstock.model.CredentialUiState
import cl.belbetor.ecommerce.util.RemoteConfigSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.net.URL
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.GetRemoteConfigUseCase
import unnamed.RemoteConfig

@HiltViewModel
class RecipeViewModel @Inject constructor(
    private val getUserProfileUseCase: GetAccountProfileUseCase,
    private val remoteConfigSingleton: RemoteConfigSingleton,
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val settingUseCase: SettingUseCase,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    customerInfoDelegate: CustomerInfoDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    basketViewModelDelegate: BasketViewModelDelegate
) : BaseViewModel(),
    CustomerInfoDelegate by customerInfoDelegate,
    BasketViewModelDelegate by basketViewModelDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    val inventoryUiStatus = inventoryStatus
    private val _blackList = MutableStateFlow(BlacklistUiState())
    /**
     * Holds the pending navigation target, where null means there is none. A target stays set
     * until one of the two clearing methods runs.
     */
    private var _navigateOtherView = MutableStateFlow<EnumBlacklist?>(null)
    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)
    private val _profilePresentation = MutableStateFlow<ProfilePresentation?>(null)
    /**
     * Starts as true, so the screen shows loading from the moment it is created until getProfile
     * finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    private val _userData = MutableStateFlow(UserDataUiState())
    private val _credential = MutableStateFlow(CredentialUiState())
    /**
     * Starts with an empty reference, so get() returns null until the first URL request stores a
     * WebView.
     */
    private val _webView = MutableStateFlow(WeakReference<WebView>(null))
    /**
     * Read by shouldOverrideUrlLoading. While the blacklist is loading or has failed, backList is
     * null and no URL is intercepted.
     */
    private val blackList: StateFlow<BlacklistUiState> get() = _blackList.asStateFlow()

    /**
     * getRemoteConfig reads the singleton right away; the other four calls start their work
     * through launch.
     */
    init {
        loadRemoteConfig()
        getRemoteConfig()
        getProfile()
        onLoadUserData()
        onLoadBlacklist()
    }

    private fun getProfile() {
        launch {
            // profile
            _isLoading.value = true
            // Any failure yields a null profile, which is still published.
            getUserProfileUseCase(Unit)
                .dataOrNull()
                .also { _profilePresentation.value = it }

            // timer
            delay(500)
            // Loading ends only after a fixed 500 ms wait that follows the profile call, whether
            // the call succeeded or not.
            _isLoading.value = false
        }
    }

    private fun getRemoteConfig() {
        _remoteConfig.value = remoteConfigSingleton.values
    }

    private fun loadRemoteConfig() {
        launch {
            // Resets the credential to its default state before the fetch, so stale data is not
            // shown while it reloads.
            _credential.value = CredentialUiState()
            // A failed fetch gives an empty web domain, and the credential is still marked as loaded.
            val data = getRemoteConfigUseCase(Unit).dataOrNull()?.credential.orEmpty()
            delay(500)
            _credential.update {
                it.copy(
                    isLoading = false,
                    isSuccess = true,
                    data = data
                )
            }
        }
    }

    /**
     * matches() requires the whole URL to fit the pattern, not just part of it. The pattern is
     * compiled on every call, and a malformed blacklist key throws PatternSyntaxException here.
     */
    private fun matches(url: String, regex: String): Boolean {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    private fun onExtractProductIdFromPathUrl(url: String): String? {
        val pattern = Pattern.compile(PRODUCT_ID_REGEX)
        val matcher = pattern.matcher(url)
        return if (matcher.find()) {
            val productId = matcher.group()
            productId.replace(REPLACE_HTML, "")
        } else {
            null
        }
    }

    /**
     * The loading state is set before the launch. A result that is neither a success nor an error
     * leaves the state stuck at loading.
     */
    private fun onLoadBlacklist() {
        _blackList.value = BlacklistUiState(isLoading = true)
        launch {
            val result = settingUseCase(Unit)

            if (result.isSuccess()) {
                _blackList.value = BlacklistUiState(
                    isLoading = false,
                    isSuccess = true,
                    isError = false,
                    backList = result.getData()
                )
            } else if (result.isError()) {
                _blackList.value = BlacklistUiState(
                    isLoading = false, isSuccess = false, isError = true, backList = null
                )
            }
        }
    }

    /**
     * Follows the same loading, success and error pattern as onLoadBlacklist, applied to the user
     * session.
     */
    private fun onLoadUserData() {
        _userData.value = UserDataUiState(isLoading = true)
        launch {
            val result = getUserSessionUseCase(Unit)

            if (result.isSuccess()) {
                _userData.value = UserDataUiState(
                    isLoading = false,
                    isSuccess = true,
                    isError = false,
                    userData = result.getData()
                )
            } else if (result.isError()) {
                _userData.value = UserDataUiState(
                    isLoading = false, isSuccess = false, isError = true, userData = null
                )
            }
        }
    }

    private fun onNavigateOtherView(target: EnumBlacklist) {
        launch {
            _navigateOtherView.value = target
        }
    }

    /**
     * Clears the target and resumes the WebView if it has not been collected yet.
     */
    fun onDismissDialog() {
        launch {
            _navigateOtherView.value = null
            _webView.value.get()?.onResume()
        }
    }

    /**
     * Forces the basket delegate to reload, even if it already holds data.
     */
    fun onRefreshBasket() {
        initBasket(force = true)
    }

    // True when the first path segment is listed in the remote config, or when no list is configured.
    fun handlerBottomSheetStatus(url: String): Boolean {
        // URL() throws on a malformed string. Splitting the path "/recetas/x" gives ["",
        // "recetas", "x"], so index 1 is the first segment, and an empty path gives "".
        val currentUrl = URL(url)
        val route = currentUrl.path.split("/")
        return _remoteConfig.value?.bottomSheetPaths?.contains(route.getOrNull(1).orEmpty()) ?: true
    }

    /**
     * Returns true on the first blacklist key that fully matches, in map iteration order. A null
     * urlRequest is tested as the string "null".
     */
    fun shouldOverrideUrlLoading(urlRequest: String?, webView: WebView?): Boolean {
        // Kept weakly so onDismissDialog can resume the WebView that last asked to load a URL,
        // without holding it and its Activity once the screen is gone.
        _webView.value = WeakReference(webView)
        val mapBlackList = blackList.value.backList

        mapBlackList?.entries?.forEach {
            if (matches(urlRequest.toString(), it.key)) {
                when (it.value) {
                    EnumBlacklist.GoToHome.value -> {
                        onNavigateOtherView(EnumBlacklist.GoToHome)
                    }
                    EnumBlacklist.GoToPDP.value -> {
                        // If no product id can be extracted, the load is still blocked, but no
                        // navigation target is set.
                        onExtractProductIdFromPathUrl(urlRequest.toString())?.let { value ->
                            EnumBlacklist.GoToPDP.setParameter(value)
                            onNavigateOtherView(EnumBlacklist.GoToPDP)
                        }
                    }
                    EnumBlacklist.GoToPrograms.value -> {
                        onNavigateOtherView(EnumBlacklist.GoToPrograms)
                    }
                    EnumBlacklist.GoToBasket.value -> {
                        onNavigateOtherView(EnumBlacklist.GoToBasket)
                    }
                }

                // forEach is inline, so this return exits shouldOverrideUrlLoading itself. It also
                // runs for values that match none of the four branches.
                return true
            }
        }
        return false
    }

    /**
     * These read-only views are what the screen collects; the mutable flows stay private.
     */
    val navigateOtherView get() = _navigateOtherView.asStateFlow()

    val profilePresentation get() = _profilePresentation.asStateFlow()

    val userData get() = _userData.asStateFlow()

    val credential get() = _credential.asStateFlow()

    val remoteConfig get() = _remoteConfig.asStateFlow()

    val isLoading get() = _isLoading.asStateFlow()

    fun clearNavigateOtherView() {
        _navigateOtherView.value = null
    }

    /**
     * Sends the screen-view event through the analytics delegate.
     */
    fun triggerEventScreenView() {
        sendEventScreenView("Recetas", "Page Recetas")
    }

    companion object {
        /**
         * The capture group is unused; the whole match, including ".html", is what REPLACE_HTML is
         * stripped from.
         */
        const val PRODUCT_ID_REGEX = "([^/]+)\\.html"
        const val REPLACE_HTML = ".html"
    }
}
