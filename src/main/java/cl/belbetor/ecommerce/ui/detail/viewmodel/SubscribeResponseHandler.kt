/*
 * Applies the result of a health-needs subscription request to the view model flags and the
 * product's mutable health-needs state. Success clears the error modal, marks the product
 * subscribed, refetches health-needs products and allows continuing. Failure shows the error modal
 * and blocks continuing, then hides the modal eight seconds later.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel

import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import kotlinx.coroutines.delay

internal class SubscribeResponseHandler(
    private val isCorrect: Boolean,
    private val viewModel: DetailProductViewModel,
    private val product: ProductSummaryPresentation
) {
    suspend fun handle() {
        if (isCorrect) {
            viewModel._showErrorSubscribeModalHealthNeeds.value = false
            with(product.healthNeedsUiState) {
                successSubscribeModalHealthNeeds = true
                errorSubscribeModalHealthNeeds = false
                subscribedHealthNeeds = true
            }
            // Runs before continuing is enabled.
            viewModel.executeGetProductsHealthNeedsUseCase()
            viewModel._isContinueHealthNeeds.value = true
        } else {
            viewModel._showErrorSubscribeModalHealthNeeds.value = true
            viewModel._isContinueHealthNeeds.value = false
            with(product.healthNeedsUiState) {
                errorSubscribeModalHealthNeeds = true
                successSubscribeModalHealthNeeds = false
            }

            // Hide the error modal again after a while
            delay(8000)
            // Only the modal flag is reset; the product's errorSubscribeModalHealthNeeds stays
            // true.
            viewModel._showErrorSubscribeModalHealthNeeds.value = false
        }
    }
}
