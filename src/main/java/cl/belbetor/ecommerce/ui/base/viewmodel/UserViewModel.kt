/*
 * A Hilt view model that merges seven delegates into one object through Kotlin interface
 * delegation and adds logout and remote-config handling. On creation it refreshes the side menu
 * for the current auth type and starts listening for remote config. Logout is a cold flow:
 * collecting it runs the use case, and on success it disables push notifications, clears local
 * delegate data, then sends a one-shot navigation event before emitting true.
 */
package cl.belbetor.ecommerce.ui.base.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.login.LogoutUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.OtherSettingsDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate
import cl.belbetor.ecommerce.ui.base.di.ServiceStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig
import unnamed.RemoteConfigUseCase

@HiltViewModel
class UserViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase,
    @ServiceStatus private val serviceStatus: StateFlow<Boolean>,
    sideMenuDelegate: SideMenuDelegate,
    otherSettingsDelegate: OtherSettingsDelegate,
    basketViewModelDelegate: BasketViewModelDelegate,
    addressViewModelDelegate: AddressViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    notificationViewModelDelegate: NotificationViewModelDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) : ViewModel(), OtherSettingsDelegate by otherSettingsDelegate,
    BasketViewModelDelegate by basketViewModelDelegate,
    AddressViewModelDelegate by addressViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    NotificationViewModelDelegate by notificationViewModelDelegate,
    SideMenuDelegate by sideMenuDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate
{

    // Re-exposes the injected flow unchanged, so screens observe it through this view model.
    val serviceIsRunning :StateFlow<Boolean> = serviceStatus

    // Stays null until the listener delivers its first config.
    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)

    val remoteConfig: StateFlow<RemoteConfig?>
        get() = _remoteConfig.asStateFlow()

    private val _isLoading = MutableStateFlow(false)


    val isLoading: StateFlow<Boolean>
        get() = _isLoading.asStateFlow()

    // A default Channel is a rendezvous channel, so send suspends until a collector of
    // goToLoginScreen takes the event, and receiveAsFlow hands each event to only one collector.
    private val _goToLoginScreen = Channel<Unit>()
    val goToLoginScreen: Flow<Unit>
        get() = _goToLoginScreen.receiveAsFlow()

    // isGuestUser comes from a delegate and is read once here, so the menu reflects the auth state
    // at creation.
    init {
        //Refresh Menu App
        onRefreshMenuAppByTypeAuth(isGuestUser)
        onRefreshRemoteConfig()
    }

    // Only clears locally held state in the address, basket and customer info delegates.
    private fun onCleanValuesInDelegates() {
        cleanAddressLocally()
        cleanBasketLocally()
        cleanCustomerInfoLocally()
    }


    private fun onRefreshRemoteConfig() {
        // The one-shot fetch finishes before listening starts, and collectLatest keeps running as
        // long as the launched coroutine lives.
        launch {
            remoteConfigUseCase.invoke(Unit)
            listenerConfigUseCase.invoke(Unit).collectLatest {
                _remoteConfig.value = it
            }
        }
    }

    // Loading turns false only inside the flow body, so it stays true until a caller collects the
    // returned flow.
    fun onLogoutClicked(): Flow<Boolean> {
        // The flag is set when this is called and cleared once the server has answered.
        _isLoading.value = true
        return flow {
            val result = logoutUseCase.invoke(Unit)
            _isLoading.value = false
            result.takeIf { it.isSuccess() }
                ?.let {
                    onDisabledPushNotifications()

                    onCleanValuesInDelegates()

                    // Suspends until the login event is received, which means emit(true) waits for
                    // it.
                    _goToLoginScreen.send(Unit)
                    emit(true)
                } ?: run {
                // A result that is neither success nor error ends the flow with no emission.
                if (result.isError()) {
                    emit(false)
                }
            }
        }
    }

    // Forwards to the analytics delegate.
    fun triggerEventScreenView(screenClass: String, screenName: String) {
        sendEventScreenView(screenClass, screenName)
    }

    fun triggerEventSelectContent(contentType: String?) {
        sendEventSelectContent(contentType)
    }

}
