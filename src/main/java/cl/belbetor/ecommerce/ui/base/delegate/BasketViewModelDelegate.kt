package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModelDelegate
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionParams
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The shopping basket held for the session. */
interface BasketViewModelDelegate {
    val basketUiState: StateFlow<BasketUiState>

    fun initSessionBasketDelegate(onError: (Exception) -> Unit, onAction: (ActionResultPresentation) -> Unit)

    fun initBasket(force: Boolean = false)

    /** Sets the product's units in the basket (0 takes it out). */
    fun debounceUpdateQuantity(params: Pair<CartParams, Int>)

    fun addSubscriptionToCart(params: SubscriptionParams)

    fun cleanBasketLocally()
}

/** The basket's requests come with the basket job; until then the session's basket stays empty. */
class BasketViewModelDelegateImpl @Inject constructor(
    private val preferences: android.content.SharedPreferences
) : BaseViewModelDelegate(), BasketViewModelDelegate {
    private val _basketUiState = MutableStateFlow(BasketUiState())
    override val basketUiState: StateFlow<BasketUiState> get() = _basketUiState.asStateFlow()

    override fun initSessionBasketDelegate(onError: (Exception) -> Unit, onAction: (ActionResultPresentation) -> Unit) {
        this.onError = onError
        this.onAction = onAction
    }

    override fun initBasket(force: Boolean) = Unit

    override fun debounceUpdateQuantity(params: Pair<CartParams, Int>) = Unit

    override fun addSubscriptionToCart(params: SubscriptionParams) = Unit

    override fun cleanBasketLocally() {
        preferences.edit().remove(KEY_BASKET_ID).apply()
        _basketUiState.value = BasketUiState()
    }

    private companion object {
        const val KEY_BASKET_ID = "basket_id"
    }
}
