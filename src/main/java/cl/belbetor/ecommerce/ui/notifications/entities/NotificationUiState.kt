package cl.belbetor.ecommerce.ui.notifications.entities

import cl.belbetor.ecommerce.domain.usecases.notifications.entities.Notification

/**
 * Represents the uiState of the screen.
 *
 * @property isLoading: Indicates whether loading resources
 * @property isError: Indicates an error retrieving the resources.
 * @property notifications: List of resources
 */
data class NotificationUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val notifications: List<Notification> = emptyList(),
)
