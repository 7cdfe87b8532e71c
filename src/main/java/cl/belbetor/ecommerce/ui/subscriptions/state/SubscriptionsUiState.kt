/*
 * Loading, success and error flags for the subscription list, plus an error message, with the list
 * defaulting to null.
 */
package cl.belbetor.ecommerce.ui.subscriptions.state

import cl.belbetor.ecommerce.ui.subscriptions.model.SubscriptionsPresentation

data class SubscriptionsUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val subscriptions: List<SubscriptionsPresentation>? = null,
    val isError: Boolean = false,
    val errorMessage: String = "",
)
