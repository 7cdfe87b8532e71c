/*
 * Turns incoming WebViewParams into the URL and title a web screen shows, and decides which URLs
 * the WebView should hand off to native screens. setWebViewParams takes a remote-config snapshot
 * and classifies the URL by its first path segment or host. For transparency or purchase-profile
 * pages it fetches the account profile and rebuilds the URL with a per-user key. It then publishes
 * the result in webViewParamsUiState and sends a screen-view event. A blacklist of regex-to-target
 * pairs is requested at construction; shouldOverrideUrlLoading matches URLs against it and posts
 * targets to navigateOtherView, which the screen resets with clearNavigateOtherView.
 */
package cl.belbetor.ecommerce.ui.web.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.setting.SettingUseCase
import cl.belbetor.ecommerce.extensions.iso8601toDate4
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.checkout.entity.EnumBlacklist
import cl.belbetor.ecommerce.ui.checkout.state.BlacklistUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import cl.belbetor.ecommerce.util.RemoteConfigSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URL
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.RemoteConfig

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val getUserProfileUseCase: GetAccountProfileUseCase,
    private val settingUseCase: SettingUseCase,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    private val remoteConfigSingleton: RemoteConfigSingleton,
    basketViewModelDelegate: BasketViewModelDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) : ViewModel(), BasketViewModelDelegate by basketViewModelDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * Replaced as a whole by setWebViewParams and read back by triggerEventScreenView, which needs
     * the already rebuilt URL and title.
     */
    private val _webViewParamsUiState: MutableStateFlow<WebViewParams> =
        MutableStateFlow(WebViewParams())
    val webViewParamsUiState get() = _webViewParamsUiState.asStateFlow()

    /**
     * backList stays null while loading or after an error, so shouldOverrideUrlLoading then
     * matches nothing and returns false.
     */
    private val _blackList = MutableStateFlow(BlacklistUiState())
    private val blackList get() = _blackList.asStateFlow()

    /**
     * Pending navigation target; null means nothing is pending.
     */
    private var _navigateOtherView = MutableStateFlow<EnumBlacklist?>(null)
    val navigateOtherView get() = _navigateOtherView.asStateFlow()

    /**
     * Refreshed at the start of each setWebViewParams call, so both URL builders read the config
     * values current at that moment.
     */
    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)

    init {
        onLoadBlacklist()
    }

    private fun getRemoteConfig() {
        _remoteConfig.value = remoteConfigSingleton.values
    }

    /**
     * matches() requires the whole text to fit the regex, not just a part of it; the pattern is
     * compiled again on every call.
     */
    private fun matches(text: String, regex: String): Boolean {
        return Pattern.compile(regex).matcher(text).matches()
    }

    /**
     * Keeps only the codtx and fecha_venta query values from the incoming URL. For example, query
     * codtx=9&x=1 with key K gives
     * base/cartola/web/transparency?codtx=9&channel=push&so=Android&cdata=K.
     */
    private fun setURLTransparency(urlOriginal: URL, transparencyKey: String): String {
        // A pair without '=' maps to an empty value, and on duplicate keys the last one wins. A
        // URL with no query yields null, so neither parameter is carried over.
        val queries = urlOriginal.query
            ?.split("&")
            ?.associate { query ->
                val keyValue = query.split("=")
                keyValue[0] to keyValue.getOrElse(1) { "" }
            }

        // Falls back to the built-in base when the config key is missing or its value is empty.
        var urlBase = _remoteConfig.value?.values?.get(TRANSPARENCY)?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?: "https://transparencia.pharmacy.example"

        urlBase = "$urlBase$CARTOLA_WEB$TRANSPARENCY?"

        queries?.get(CODTX)?.let { codTxValue ->
            urlBase += "$CODTX=$codTxValue&"
        }
        // The sale date is reformatted with iso8601toDate4 before being appended.
        queries?.get(SALE_DATE)?.let { saleDateValue ->
            urlBase += "$SALE_DATE=${saleDateValue.iso8601toDate4()}&"
        }

        // Every optional parameter above ends in '&', so CHANNEL can follow directly.
        return "$urlBase$CHANNEL&$SO_AND_CDATA$transparencyKey"
    }

    /**
     * Ignores the incoming URL completely: the result is the config base or its fallback, plus
     * channel, platform and the user's key.
     */
    private fun setURLYourStory(yourStoryKey: String): String {
        val urlBase = _remoteConfig.value?.values?.get("thcn")?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?: "https://cloud.mail.pharmacy.example/login-${THCN_KEBAB_CASE}"
        return "$urlBase?$CHANNEL&$SO_AND_CDATA$yourStoryKey"
    }

    /**
     * find() takes the first run of non-slash characters ending in .html. For example,
     * /p/abc-123.html yields abc-123, because replace then strips the '.html'.
     */
    private fun onExtractProductIdFromPathUrl(url: String): String? {
        val pattern = Pattern.compile(PRODUCT_ID_REGEX)
        val matcher = pattern.matcher(url)
        return if (matcher.find()) {
            val pdp = matcher.group()
            pdp.replace(REPLACE_HTML, "")
        } else {
            // No se encontró ningún patrón coincidente
            null
        }
    }

    /**
     * Runs once from init and sets the loading flag before the use case is called. A result that
     * is neither success nor error leaves the loading state in place.
     */
    private fun onLoadBlacklist() {
        _blackList.update { BlacklistUiState(isLoading = true) }
        launch {
            val result = settingUseCase.invoke(Unit)
            if (result.isSuccess()) {
                _blackList.update {
                    BlacklistUiState(
                        isSuccess = true,
                        backList = result.getData()
                    )
                }
            } else if (result.isError()) {
                _blackList.update {
                    BlacklistUiState(
                        isError = true
                    )
                }
            }
        }
    }

    private fun onNavigateOtherView(target: EnumBlacklist) {
        launch {
            _navigateOtherView.update { target }
        }
    }

    /**
     * Call this once the screen has acted on a target. StateFlow does not re-emit an equal value,
     * so an uncleared target would hide a repeat of the same navigation.
     */
    fun clearNavigateOtherView() {
        _navigateOtherView.value = null
    }

    fun setWebViewParams(webViewParams: WebViewParams) {
        launch {
            getRemoteConfig()
            // An empty URL is replaced by the default URL, and the event is sent with no further
            // classification.
            if (webViewParams.url.isEmpty()) {
                _webViewParamsUiState.update {
                    webViewParams.copy(
                        url = "https://pharmacy.example"
                    )
                }
                triggerEventScreenView()
                return@launch
            }

            val urlOriginal: URL = URL(webViewParams.url)
            // Only the first segment counts: the path /transparency/x splits into '',
            // 'transparency', 'x', so index 1 is tested.
            val urlParts = urlOriginal.path.split("/")
            val isTransparency = urlParts.getOrNull(1)?.contains(TRANSPARENCY) == true
            val isYourStory = urlParts.getOrNull(1)?.contains(THCN_KEBAB_CASE) == true

            if (isTransparency) {
                // If the profile fails to load, dataOrNull gives null and the key passed on is
                // left empty.
                val profileModel = getUserProfileUseCase.invoke(Unit).dataOrNull()
                _webViewParamsUiState.update {
                    webViewParams.copy(
                        title = TRANSPARENCY_TITLE,
                        url = setURLTransparency(urlOriginal, profileModel?.transparencyKey ?: "")
                    )
                }
            } else if (webViewParams.url.contains(PURCHASE_PROFILE_DOMAIN) || isYourStory) {
                val profileModel = getUserProfileUseCase.invoke(Unit).dataOrNull()
                _webViewParamsUiState.update {
                    webViewParams.copy(
                        title = PURCHASE_PROFILE_TITLE,
                        url = setURLYourStory(profileModel?.yourStoryKey ?: "")
                    )
                }
            } else {
                _webViewParamsUiState.update {
                    webViewParams.copy(title = webViewParams.title, url = webViewParams.url)
                }
            }
            // Runs after the state update because it reads the published URL and title.
            triggerEventScreenView()
        }
    }

    // Returns true when the URL matches a blacklist rule, redirecting to the native screen it names
    fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Entries are tried in map iteration order, and the first key that matches decides the
        // result. A null url is matched as the text "null".
        blackList.value.backList?.forEach { (key, value) ->
            if (matches(url.toString(), key)) {
                when (value) {
                    EnumBlacklist.GoToHome.value -> onNavigateOtherView(EnumBlacklist.GoToHome)

                    // When no product id can be extracted, nothing is posted, but the method still
                    // returns true and blocks the load.
                    EnumBlacklist.GoToPDP.value -> {
                        val pdp = onExtractProductIdFromPathUrl(url.toString())
                        if (pdp != null) {
                            onNavigateOtherView(
                                EnumBlacklist.GoToPDP.apply {
                                    setParameter(pdp)
                                }
                            )
                        }
                    }

                    EnumBlacklist.GoToPrograms.value -> onNavigateOtherView(EnumBlacklist.GoToPrograms)
                    EnumBlacklist.GoToBasket.value -> onNavigateOtherView(EnumBlacklist.GoToBasket)
                    else -> return true
                }
                return true
            }
        }
        // No rule matched, so the WebView loads the URL itself.
        return false
    }

    private fun triggerEventScreenView() {
        var screenClass: String
        var screenName: String
        // Tests the rebuilt URL held in state, so transparency pages match through the path that
        // setURLTransparency always inserts.
        _webViewParamsUiState.value.url.run {
            when {
                contains(TRANSPARENCY) -> {
                    screenClass = TRANSPARENCY_TITLE
                    screenName = "Page $screenClass"
                }

                contains(PURCHASE_PROFILE_DOMAIN) || contains(THCN_KEBAB_CASE) -> {
                    screenClass = "Tu historia con nosotros"
                    screenName = "Page $screenClass"
                }

                else -> {
                    // Other pages use the caller's title for both names.
                    screenClass = _webViewParamsUiState.value.title
                    screenName = "Page ${_webViewParamsUiState.value.title}"
                }
            }
        }

        sendEventScreenView(
            screenClass = screenClass,
            screenName = screenName
        )
    }

    companion object {
        /**
         * The group matches a path segment ending in .html. REPLACE_HTML is then removed from it
         * to leave the product id.
         */
        const val PRODUCT_ID_REGEX = "([^/]+)\\.html"
        const val REPLACE_HTML = ".html"
        const val TRANSPARENCY = "transparency"
        const val PURCHASE_PROFILE_DOMAIN = "//pdc."
        const val THCN_KEBAB_CASE = "tu-historia-con-nosotros"
        const val CARTOLA_WEB = "/cartola/web/"
        const val CODTX = "codtx"
        const val SALE_DATE = "fecha_venta"
        const val CHANNEL = "channel=push"
        const val SO_AND_CDATA = "so=Android&cdata="
        const val TRANSPARENCY_TITLE = "Notificación de transparencia"
        const val PURCHASE_PROFILE_TITLE = "Perfil de Compras"
    }
}
