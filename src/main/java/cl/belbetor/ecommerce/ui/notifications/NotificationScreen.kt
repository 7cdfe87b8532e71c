/*
 * Shows the notification inbox from the view model's state. One screen stacks three layers in
 * order: an empty-state view, the list and a loading overlay, each shown by its own condition.
 * Tapping a row tells the view model it was opened and, when the notification has a URL, hands
 * that URL to onOpen.
 */
package cl.belbetor.ecommerce.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.notifications.component.WithoutNotifications
import cl.belbetor.ecommerce.ui.notifications.viewmodel.NotificationViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** The notification inbox: unread ones in bold; opening one marks it read and follows its link. */
@Composable
fun NotificationScreen(navigateUp: () -> Unit, onOpen: (String) -> Unit, viewModel: NotificationViewModel = hiltViewModel()) {
    // Recomposes on each new notificationUiState, including the read status changed by
    // onNotificationOpened.
    val state by viewModel.notificationUiState.collectAsState()
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.lbl_notifications), navigateUp = navigateUp) {
        // The empty view appears only once loading has finished with no items, so an inbox that is
        // still loading does not flash "no notifications".
        if (!state.isLoading && state.notifications.isEmpty()) WithoutNotifications(Modifier.fillMaxSize())
        // Always composed. With an empty list it draws no rows, so the empty view underneath stays
        // visible.
        LazyColumn(Modifier.fillMaxSize()) {
            items(state.notifications) { notification ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        // Marks the notification as read before opening its link. When url is
                        // null, the tap only marks it read.
                        viewModel.onNotificationOpened(notification)
                        notification.url?.let(onOpen)
                    }.padding(normal100)
                ) {
                    Text(
                        notification.title,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = if (notification.status) FontWeight.Normal else FontWeight.Bold,
                    )
                    Text(notification.body, style = MaterialTheme.typography.body2)
                }
                // A divider follows every row, including the last.
                Divider()
            }
        }
        // Composed last so it covers the content. It appears only while loading with nothing to
        // show, so a reload with existing items keeps the list without the overlay.
        GreenFullScreenLoading(state.isLoading && state.notifications.isEmpty())
    }
}
