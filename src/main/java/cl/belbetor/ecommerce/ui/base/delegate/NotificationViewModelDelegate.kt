/*
 * Holds one app-wide notification inbox in a state flow, refreshed by loadNotifications and by
 * opening an unread item. The Singleton binding and a private main-dispatcher scope with a
 * SupervisorJob let loads outlive any one screen, and a failing child launch does not cancel the
 * others. Opening an item marks it on the server first and reloads only after that succeeds.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.notifications.GetNotificationsUseCase
import cl.belbetor.ecommerce.domain.usecases.notifications.UpdateNotificationsUseCase
import cl.belbetor.ecommerce.domain.usecases.notifications.entities.Notification
import cl.belbetor.ecommerce.ui.notifications.entities.NotificationUiState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The notification inbox of the shell: one for the app, so the home badge follows the inbox. */
interface NotificationViewModelDelegate {
    val notificationUiState: StateFlow<NotificationUiState>
    fun loadNotifications()
    fun onNotificationOpened(notification: Notification)
}

@Singleton
class NotificationViewModelDelegateImpl @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val updateNotificationsUseCase: UpdateNotificationsUseCase,
) : NotificationViewModelDelegate {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _notificationUiState = MutableStateFlow(NotificationUiState())
    override val notificationUiState: StateFlow<NotificationUiState> get() = _notificationUiState

    override fun loadNotifications() {
        // isLoading is set before the launch, so observers see it at once, even while an earlier
        // load is still running.
        _notificationUiState.update { it.copy(isLoading = true) }
        scope.launch {
            val result = getNotificationsUseCase(Unit)
            _notificationUiState.update {
                // On failure the earlier list is kept and only isError is set: a list of 3 stays
                // at 3 when the reload fails.
                it.copy(isLoading = false, isError = !result.isSuccess(), notifications = result.dataOrNull() ?: it.notifications)
            }
        }
    }

    /** An unread notification is marked read on the server, then the inbox is read again. */
    override fun onNotificationOpened(notification: Notification) {
        // A true status is treated as already read, so nothing is sent.
        if (notification.status) return
        scope.launch {
            // A failed update leaves the inbox as it is, with no reload.
            if (updateNotificationsUseCase(notification.id).isSuccess()) loadNotifications()
        }
    }
}
