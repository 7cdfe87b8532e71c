/*
 * Works out which screen the app opens on and publishes that choice through read-only state flows.
 * setStartDestination starts listening for remote config and reads the onboarding flag. It checks
 * the incoming link, loads the session and, when authenticated, the profile. It then emits a route
 * and clears the loading flag shortly after. Analytics calls go to the injected delegate.
 */
package cl.belbetor.ecommerce.ui

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserSessionUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowOnBoardingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import cl.belbetor.ecommerce.ui.route.OnBoardingRoute
import cl.belbetor.ecommerce.util.RemoteConfigSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val showOnBoardingUseCase: ShowOnBoardingUseCase,
    private val getUserProfileUseCase: GetAccountProfileUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    internal val remoteConfigSingleton: RemoteConfigSingleton
) : BaseViewModel(), AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * Stays null until setStartDestination emits a route, so observers can treat null as "not
     * decided yet".
     */
    private val _startDestination = MutableStateFlow<String?>(null)
    /**
     * Starts true and only turns false LOADING_DELAY (300 ms) after the route has been emitted.
     */
    private val _isLoading = MutableStateFlow(true)
    private val _isUserAuth = MutableStateFlow(false)
    private val _userData = MutableStateFlow<ProfilePresentation?>(null)
    internal val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)

    /**
     * Launches its own coroutine that keeps collecting. collectLatest stores each new config and
     * copies it into remoteConfigSingleton.
     */
    private fun getRemoteConfig() {
        this.launch {
            listenerConfigUseCase(Unit).collectLatest {
                _remoteConfig.value = it
                remoteConfigSingleton.setValues(_remoteConfig.value)
            }
        }
    }

    fun setStartDestination(url: String?) {
        this.launch {
            getRemoteConfig()
            val flag = showOnBoardingUseCase(Unit).getData()
            val isOpenWebView = shouldOpenWebView(url)
            val result = getUserSessionUseCase(Unit)

            // Short-circuit evaluation means getData is only read when the session call succeeded.
            // A successful call with an empty session string still counts as not authenticated.
            _isUserAuth.value = result.isSuccess() &&
                    result.getData().session.isNotEmpty()

            if (_isUserAuth.value) {
                // dataOrNull leaves userData null when the profile request fails, so a logged-in
                // user can still have no profile.
                _userData.value = getUserProfileUseCase(Unit).dataOrNull()
            }

            val route = when {
                flag -> OnBoardingRoute.OnBoarding.path
                isOpenWebView -> MainRoute.WebViewNotificationHandler.path
                _isUserAuth.value -> BottomAppBarRoute.Main.path
                else -> LoginRoute.Welcome.path
            }

            _startDestination.emit(route)

            // Se mantiene la carga un instante después de fijar la ruta inicial.
            delay(LOADING_DELAY)
            _isLoading.emit(false)
        }
    }

    /**
     * With a null profile no event is sent.
     */
    fun triggerEventOpenApp(userData: ProfilePresentation?) {
        userData?.let {
            sendEventAppOpen(it.customerId, it.customerNo)
        }
    }

    private fun shouldOpenWebView(url: String?): Boolean {
        var result = false
        // Null, empty, custom-scheme or malformed links never open the web view.
        url?.takeIf { it.isNotEmpty() && !it.contains(DOMAIN_GREEN_CROSS) }?.let { validUrl ->
            val urlOriginal = runCatching { URL(validUrl) }.getOrNull() ?: return false
            // Splitting a path that starts with a slash yields an empty first element. "/pdp/123"
            // gives ["", "pdp", "123"], so index 1 is the first segment.
            val paths = urlOriginal.path.split("/")
            // The push-notification event is evaluated for every parsed link, whether or not the
            // web view ends up opening.
            shouldTriggerEventOpenedFromPushNotification(urlOriginal)
            result = when {
                // The host must equal DOMAIN_HTTPS exactly, so a subdomain does not match. Segment
                // matching here is case-sensitive, unlike the pdp/plp check below.
                urlOriginal.host == DOMAIN_HTTPS &&
                        paths.getOrNull(1) == TRANSPARENCY -> true

                urlOriginal.host == DOMAIN_HTTPS &&
                        paths.getOrNull(1) == YOUR_STORY_ACRONYM -> true

                else -> false
            }
        }
        return result
    }

    private fun shouldTriggerEventOpenedFromPushNotification(urlOriginal: URL) {
        val paths = urlOriginal.path.split("/")
        if (urlOriginal.host == DOMAIN_HTTPS && paths.getOrNull(1)?.lowercase() == "pdp") {
            sendEventOpenedFromPushNotification(
                isPDP = true, isPLP = false, content = paths.getOrNull(2)
            )
        } else if (urlOriginal.host == DOMAIN_HTTPS && paths.getOrNull(1)?.lowercase() == "plp") {
            sendEventOpenedFromPushNotification(
                isPDP = false, isPLP = true, content = paths.getOrNull(2)
            )
        }
    }

    /**
     * Each getter wraps the mutable flow in a read-only view, so only this class can change the
     * values.
     */
    val startDestination: StateFlow<String?>
        get() = _startDestination.asStateFlow()
    val userData: StateFlow<ProfilePresentation?>
        get() = _userData.asStateFlow()
    val isLoading: StateFlow<Boolean>
        get() = _isLoading.asStateFlow()
    val isUserAuth: StateFlow<Boolean>
        get() = _isUserAuth.asStateFlow()

    private companion object {
        const val YOUR_STORY_ACRONYM = "thcn"
        const val LOADING_DELAY = 300L
        const val DOMAIN_GREEN_CROSS = "appscheme://shop.example/"
        const val DOMAIN_HTTPS = "shop.example"
        const val TRANSPARENCY = "transparency"
    }
}
