/*
 * Holds the checkout screen's state as read-only flows: a credential fetched through the
 * remote-config use case, a cached remote config, a URL blacklist and the user session, all
 * requested from init. shouldOverrideUrlLoading checks each URL against the blacklist's regex
 * keys. A hit publishes a navigation target, pauses the WebView and reports the load as handled.
 * onDismissDialog clears the target and resumes the WebView, which is shared between these calls
 * only through a weak reference. Basket calls go to the delegate.
 */
package cl.belbetor.ecommerce.ui.checkout.viewmodel

import android.webkit.WebView
import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserSessionUseCase
import cl.belbetor.ecommerce.domain.usecases.setting.SettingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist.GoToBasket
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist.GoToHome
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist.GoToPDP
import cl.belbetor.ecommerce.ui.checkout.state.BlacklistUiState
import cl.belbetor.ecommerce.ui.checkout.state.UserDataUiState
import cl.belbetor.ecommerce.ui.checkstock.model.CredentialUiState
import cl.belbetor.ecommerce.util.RemoteConfigSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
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
class CheckoutViewModel @Inject constructor(
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val settingUseCase: SettingUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    basketViewModelDelegate: BasketViewModelDelegate,
    private val remoteConfigSingleton: RemoteConfigSingleton,
) : ViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate {

    /**
     * backList entries pair a regex key with a value naming a navigation target. It stays null
     * until the setting use case succeeds.
     */
    private val _blackList: MutableStateFlow<BlacklistUiState> = MutableStateFlow(BlacklistUiState())
    val blackList get() = _blackList.asStateFlow()

    /**
     * Null means no dialog is shown. onShowDialog sets it, and both onDismissDialog and
     * clearNavigateOtherView reset it.
     */
    private var _navigateOtherView: MutableStateFlow<EnumBlacklist?> = MutableStateFlow(null)
    val navigateOtherView get() = _navigateOtherView.asStateFlow()

    private val _credential: MutableStateFlow<CredentialUiState> = MutableStateFlow(CredentialUiState())
    val credential get() = _credential.asStateFlow()

    private val _userData: MutableStateFlow<UserDataUiState> = MutableStateFlow(UserDataUiState())
    val userData get() = _userData.asStateFlow()

    private val _remoteConfig: MutableStateFlow<RemoteConfig?> = MutableStateFlow(null)
    val remoteConfig get() = _remoteConfig.asStateFlow()

    companion object {
        const val REPLACE_HTML = ".html"
        // group() returns the whole match, not the captured group, so the suffix is stripped
        // afterwards. For ".../p/abc-123.html" the match is "abc-123.html", which gives "abc-123".
        const val PRODUCT_ID_REGEX = "([^/]+)\\.html"
    }

    /**
     * The init block must not touch _webView, because that property is declared below and is not
     * yet initialized while this block runs.
     */
    init {
        loadRemoteConfig()
        getRemoteConfig()
        onLoadBlacklist()
        onLoadUserData()
    }

    private val _webView: MutableStateFlow<WeakReference<WebView>> = MutableStateFlow(WeakReference(null))

    private fun getRemoteConfig() {
        // The singleton's values are read once, at construction, and nothing here updates this
        // flow again.
        _remoteConfig.value = remoteConfigSingleton.values
    }

    private fun loadRemoteConfig() {
        launch {
            // After the call and a 500 ms pause, isSuccess is set whatever the result. A missing
            // credential becomes an empty string.
            _credential.update { CredentialUiState() }
            val result = getRemoteConfigUseCase.invoke(Unit)
            delay(500)
            _credential.update {
                it.copy(
                    isLoading = false,
                    isSuccess = true,
                    data = result.dataOrNull()?.credential ?: "",
                )
            }
        }
    }

    private fun onExtractProductIdFromPathUrl(url: String): String? {
        val pattern = Pattern.compile(PRODUCT_ID_REGEX)
        val matcher = pattern.matcher(url)
        // Only the first match in the URL is used. A URL with no ".html" segment yields null.
        return if (matcher.find()) {
            matcher.group().replace(REPLACE_HTML, "")
        } else {
            null
        }
    }

    private fun onLoadBlacklist() {
        // Loading is set before the coroutine starts, so observers see it at once. A result that
        // is neither success nor error leaves the state loading.
        _blackList.update { BlacklistUiState(isLoading = true) }
        launch {
            val result = settingUseCase(Unit)
            if (result.isSuccess()) {
                _blackList.update { BlacklistUiState(isSuccess = true, backList = result.getData()) }
            } else if (result.isError()) {
                _blackList.update { BlacklistUiState(isError = true) }
            }
        }
    }

    private fun onLoadUserData() {
        // Same pattern as the blacklist: loading first, then success or error. Any other result
        // keeps it loading.
        _userData.update { UserDataUiState(isLoading = true) }
        launch {
            val result = getUserSessionUseCase(Unit)
            if (result.isSuccess()) {
                _userData.update { UserDataUiState(isSuccess = true, userData = result.getData()) }
            } else if (result.isError()) {
                _userData.update { UserDataUiState(isError = true) }
            }
        }
    }

    /**
     * The whole text must match, not a substring. The pattern is compiled on every call, and an
     * invalid regex throws.
     */
    fun matches(text: String, pattern: String): Boolean {
        return Pattern.compile(pattern).matcher(text).matches()
    }

    fun onDismissDialog() {
        launch {
            _navigateOtherView.update { null }
            // The blocked URL never loaded, so the WebView resumes on the page it shows.
            _webView.value.get()?.apply {
                onResume()
            }
        }
    }

    // Intercepts blacklisted URLs; known targets open the matching navigation dialog.
    fun shouldOverrideUrlLoading(url: String?, webView: WebView?): Boolean {
        // The WebView is kept (weakly, so it and its Activity can go with the screen) before
        // matching so that showing and dismissing the dialog can pause and resume it.
        _webView.value = WeakReference(webView)
        // With no blacklist loaded, nothing is intercepted. A null url is matched as the text
        // "null". The first matching entry wins and returns true, even when its value names no
        // known target, in which case no dialog opens.
        blackList.value.backList?.forEach {
            val match = matches(url.toString(), it.key)
            if (match) {
                when (it.value) {
                    GoToHome.value -> onShowDialog(GoToHome)
                    GoToPDP.value -> {
                        // The id is written onto the shared GoToPDP value, so it keeps the last
                        // extracted id, or null.
                        onShowDialog(GoToPDP.apply { parameter = onExtractProductIdFromPathUrl(url.toString()) })
                    }

                    GoToBasket.value -> onShowDialog(GoToBasket)
                }
                return true
            }
        }
        return false
    }

    /**
     * The target is published before the WebView is paused. The pause is skipped if the WebView
     * has already been collected.
     */
    private fun onShowDialog(target: EnumBlacklist) {
        launch {
            _navigateOtherView.update { target }
            _webView.value.get()?.apply {
                onPause()
            }
        }
    }

    /**
     * Unlike onDismissDialog, this clears the target without resuming the WebView.
     */
    fun clearNavigateOtherView() {
        _navigateOtherView.value = null
    }

    fun onRefreshBasket() {
        // force = true asks the delegate to reload the basket rather than keep its current state.
        initBasket(force = true)
    }
}
