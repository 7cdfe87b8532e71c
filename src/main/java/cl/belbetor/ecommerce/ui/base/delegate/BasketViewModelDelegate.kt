/*
 * Holds the session's shopping basket in one singleton and turns screen actions into backend
 * basket calls. Every call goes through request, which a Mutex runs one at a time. Each success
 * replaces basketUiState with the backend's quantity and item list, and each error goes to the
 * onError callback that initSessionBasketDelegate sets before the first load. Quantity changes are
 * debounced per product id, while additions from all products are gathered into one batched call,
 * and the add-to-cart snack bar flag is raised only after such a batch succeeds.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.domain.usecases.basket.AddProductToBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.AddSubscriptionProductToBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.DeleteProductFromBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.DeleteProductsBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.GetOrCreateBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.UpdateProductQuantityUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModelDelegate
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionParams
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The shopping basket held for the session, shared by every screen. */
interface BasketViewModelDelegate {
    val basketUiState: StateFlow<BasketUiState>

    /** True from a product added with its snack bar until the snack bar is dismissed. */
    val showAddToCartSnackBar: StateFlow<Boolean>

    fun initSessionBasketDelegate(onError: (Exception) -> Unit, onAction: (ActionResultPresentation) -> Unit)

    fun initBasket(force: Boolean = false)

    /** Sets the product's units in the basket (0 takes it out). */
    fun debounceUpdateQuantity(params: Pair<CartParams, Int>)

    /** Adds one unit of the product; with true the snack bar that leads to the cart shows. */
    fun debounceAddToCartSnackBar(params: Pair<CartParams, Boolean>)

    fun hideAddToCartSnackBar()

    /** Takes every item out of the basket. */
    fun deleteAllProducts()

    fun addSubscriptionToCart(params: SubscriptionParams)

    fun cleanBasketLocally()
}

/**
 * Rapid taps on one product are joined: each change waits [DEBOUNCE_MILLIS] for the next before it
 * reaches the backend, and the backend's answer (the whole basket) replaces the state.
 */
@Singleton
class BasketViewModelDelegateImpl @Inject constructor(
    private val getOrCreateBasketUseCase: GetOrCreateBasketUseCase,
    private val addProductToBasketUseCase: AddProductToBasketUseCase,
    private val updateProductQuantityUseCase: UpdateProductQuantityUseCase,
    private val deleteProductFromBasketUseCase: DeleteProductFromBasketUseCase,
    private val deleteProductsBasketUseCase: DeleteProductsBasketUseCase,
    private val addSubscriptionProductToBasketUseCase: AddSubscriptionProductToBasketUseCase,
    private val preferences: PreferencesDataSource,
) : BaseViewModelDelegate(), BasketViewModelDelegate {
    /**
     * With SupervisorJob, one failed or cancelled request does not cancel the scope's other jobs.
     * Dispatchers.Main runs every coroutine that reads or clears the pending maps below on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mutex = Mutex()
    /**
     * Holds one waiting job per product or line id, so a new tap on an id cancels only that id's
     * pending update.
     */
    private val pendingUpdates = mutableMapOf<String, Job>()
    /**
     * Units waiting to be added, keyed by product id; every product shares the single
     * pendingAddJob timer below.
     */
    private val pendingAdds = mutableMapOf<String, Int>()
    private var pendingAddJob: Job? = null
    private var pendingSnackBar = false
    /**
     * Makes initBasket load only once however many screens call it; cleanBasketLocally sets it
     * back to false.
     */
    private var loaded = false

    private val _basketUiState = MutableStateFlow(BasketUiState())
    override val basketUiState: StateFlow<BasketUiState> get() = _basketUiState.asStateFlow()

    private val _showAddToCartSnackBar = MutableStateFlow(false)
    override val showAddToCartSnackBar: StateFlow<Boolean> get() = _showAddToCartSnackBar.asStateFlow()

    override fun initSessionBasketDelegate(onError: (Exception) -> Unit, onAction: (ActionResultPresentation) -> Unit) {
        this.onError = onError
        this.onAction = onAction
        initBasket()
    }

    override fun initBasket(force: Boolean) {
        if (loaded && !force) return
        // loaded is set before the request finishes, so after a failed load the basket is fetched
        // again only with force or after cleanBasketLocally.
        loaded = true
        launchRequest { getOrCreateBasketUseCase(Unit) }
    }

    override fun debounceUpdateQuantity(params: Pair<CartParams, Int>) {
        val (cart, quantity) = params
        pendingUpdates[cart.productItemId]?.cancel()
        pendingUpdates[cart.productItemId] = scope.launch {
            delay(DEBOUNCE_MILLIS)
            // the cart names its line (a product may have a normal and a periodic line), the other screens the product
            val items = _basketUiState.value.productItems
            // The lookup runs after the delay, so it sees the basket as it is when the update
            // fires. It tries the line id first, then the product id: an id that matches no itemId
            // but matches a line's productId resolves to the first such line.
            val item = items.firstOrNull { it.itemId == cart.productItemId } ?: items.firstOrNull { it.productId == cart.productItemId }
            when {
                // The cases: an unknown product with a quantity above 0 is added, an unknown one
                // with 0 or less is ignored, a known one with 0 or less has its line deleted, and
                // otherwise the quantity is set. For example, (id, 3) on a line holding 1 sends 3,
                // not +2.
                item == null && quantity > 0 -> request { addProductToBasketUseCase(mapOf(cart.productItemId to quantity)) }
                item == null -> Unit
                quantity <= 0 -> request { deleteProductFromBasketUseCase(item.itemId) }
                else -> request { updateProductQuantityUseCase(item.itemId to quantity) }
            }
        }
    }

    override fun debounceAddToCartSnackBar(params: Pair<CartParams, Boolean>) {
        val productId = params.first.productItemId
        // For example, three quick taps on A and one on B, each within 300 ms of the last, are
        // sent as {A: 3, B: 1} in one addProductToBasketUseCase call.
        pendingAdds[productId] = (pendingAdds[productId] ?: 0) + 1
        // Once any tap in the batch asks for the snack bar, the flag stays on until the batch is
        // sent.
        pendingSnackBar = pendingSnackBar || params.second
        pendingAddJob?.cancel()
        pendingAddJob = scope.launch {
            delay(DEBOUNCE_MILLIS)
            // The batch is copied and cleared before the suspending request, so taps that arrive
            // while it runs start a new batch rather than being sent twice or dropped.
            val adds = pendingAdds.toMap()
            val snackBar = pendingSnackBar
            pendingAdds.clear()
            pendingSnackBar = false
            // The snack bar shows only when the backend accepted the batch and at least one of its
            // taps asked for it.
            if (request { addProductToBasketUseCase(adds) } && snackBar) _showAddToCartSnackBar.value = true
        }
    }

    override fun hideAddToCartSnackBar() {
        _showAddToCartSnackBar.value = false
    }

    override fun deleteAllProducts() {
        val itemIds = _basketUiState.value.productItems.map { it.itemId }
        // With an empty basket no call is made; the line ids come from the state as it is at call
        // time.
        if (itemIds.isNotEmpty()) launchRequest { deleteProductsBasketUseCase(itemIds) }
    }

    override fun addSubscriptionToCart(params: SubscriptionParams) {
        launchRequest { addSubscriptionProductToBasketUseCase(params) }
    }

    override fun cleanBasketLocally() {
        // Resetting loaded makes the next initBasket fetch again; the stored basket id is cleared
        // in the background.
        loaded = false
        _basketUiState.value = BasketUiState()
        scope.launch { preferences.clearBasketId() }
    }

    /** Runs one basket request at a time; true when the backend took it. */
    private suspend fun request(call: suspend () -> Result<Basket>): Boolean = mutex.withLock {
        // Errors are not rethrown: onError receives the exception, and the basket state stays as
        // it was.
        when (val result = call()) {
            is Result.Success -> {
                // The state is replaced whole with the backend's basket, never merged with the
                // local one.
                _basketUiState.value = BasketUiState(result.data.productQuantity, result.data.productItems)
                true
            }
            is Result.Error -> {
                onError(result.exception)
                false
            }
        }
    }

    private fun launchRequest(call: suspend () -> Result<Basket>) {
        scope.launch { request(call) }
    }

    private companion object {
        const val DEBOUNCE_MILLIS = 300L
    }
}
