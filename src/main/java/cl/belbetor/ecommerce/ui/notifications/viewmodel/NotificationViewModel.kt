package cl.belbetor.ecommerce.ui.notifications.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The notification inbox: the customer's notifications, an opened one marked read. */
@HiltViewModel
class NotificationViewModel @Inject constructor(
    notificationViewModelDelegate: NotificationViewModelDelegate,
) : ViewModel(), NotificationViewModelDelegate by notificationViewModelDelegate {
    init {
        loadNotifications()
    }
}
