/*
 * Progress flags of a request, each false until set.
 */
package cl.belbetor.ecommerce.ui.base.state

data class LoadingUIState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val isAdded: Boolean = false
)
