/*
 * "Buy again" sends the order to addProductsByOrderUseCase. On success it refreshes the shared
 * basket and then signals addedToCart, which the screen turns into navigation to the cart. A
 * failure goes to showError and sends no signal.
 */
package cl.belbetor.ecommerce.ui.orders.viewmodel

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.basket.AddProductsByOrderUseCase
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** "Buy again": puts an order's products in the basket, then the screen opens the cart. */
@HiltViewModel
class RepeatOrderViewModel @Inject constructor(
    private val addProductsByOrderUseCase: AddProductsByOrderUseCase,
    basketViewModelDelegate: BasketViewModelDelegate,
) : BaseViewModel(), BasketViewModelDelegate by basketViewModelDelegate {

    /**
     * Conflated, so several successes before the screen collects lead to one navigation.
     */
    private val _addedToCart = Channel<Unit>(Channel.CONFLATED)
    val addedToCart = _addedToCart.receiveAsFlow()

    fun onClickBuyAgain(order: Order) {
        launch {
            when (val result = addProductsByOrderUseCase(order)) {
                is Result.Success -> {
                    // the shared basket (the cart badge) follows the server's
                    initBasket(force = true)
                    // Sent only after initBasket has been called, so the cart opens after the
                    // basket refresh starts.
                    _addedToCart.send(Unit)
                }
                is Result.Error -> showError(result.exception)
            }
        }
    }
}
