/*
 * Turns push notifications on or off through two use cases, each started fire-and-forget in the
 * main-dispatcher scope the class implements; callers get no result or error back.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.notifications.DisabledNotificationUseCase
import cl.belbetor.ecommerce.domain.usecases.notifications.EnabledNotificationUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Settings that follow the session: push notifications are on for a signed-in customer only. */
interface OtherSettingsDelegate {
    fun onEnabledPushNotifications(documentNumber: String?)

    fun onDisabledPushNotifications()
}

class OtherSettingsDelegateImpl @Inject constructor(
    private val enabledNotificationUseCase: EnabledNotificationUseCase,
    private val disabledNotificationUseCase: DisabledNotificationUseCase,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : OtherSettingsDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {

    override fun onEnabledPushNotifications(documentNumber: String?) {
        // A null or empty document number skips enabling entirely, and the smart cast then passes
        // a non-null String.
        if (documentNumber.isNullOrEmpty()) return
        launch { enabledNotificationUseCase(documentNumber) }
    }

    override fun onDisabledPushNotifications() {
        // Disabling takes no argument and runs even if nothing was enabled before.
        launch { disabledNotificationUseCase(Unit) }
    }
}
