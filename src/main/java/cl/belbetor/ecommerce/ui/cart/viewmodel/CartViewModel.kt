/*
 * Keeps the cart screen's state. The basket summary use case fills cartUiState, and the injected
 * delegates serve the basket, customer and analytics interfaces. On creation, it routes basket
 * errors to isError and reloads the summary on each basketUiState emission, so the cart follows
 * the delegate's basket state. Alongside, it runs the health-needs flow: productHealthNeeds opens
 * the enrolment sheet, onSubscribeClicked enrols and re-initialises the basket, and the terms are
 * fetched into their own state.
 */
package cl.belbetor.ecommerce.ui.cart.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.domain.base.entities.ServerStatus
import cl.belbetor.ecommerce.domain.usecases.basket.GetBasketProductsSummaryUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.RefreshCheckoutBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.cart.state.CartUiState
import cl.belbetor.ecommerce.ui.detail.state.HealthNeedsTermsAndConditionsUiState
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.GetRemoteConfigUseCase
import unnamed.RemoteConfigUseCase

/** The cart: the basket's items with the server's totals, reloaded after every basket change. */
@HiltViewModel
class CartViewModel @Inject constructor(
    private val getBasketDetailUseCase: GetBasketProductsSummaryUseCase,
    private val sessionUseCase: RefreshCheckoutBasketUseCase,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val addProductsHealthNeedsUseCase: AddProductsHealthNeedsUseCase,
    private val getHealthNeedsTermsAndConditionsUseCase: GetHealthNeedsTermsAndConditionsUseCase,
    private val productSummaryMapper: ProductSummaryMapper,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    basketViewModelDelegate: BasketViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : ViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * Starts with isLoading set, so the screen's overlay shows from the first frame.
     */
    private val _cartUiState = MutableStateFlow(CartUiState(isLoading = true))
    val cartUiState: StateFlow<CartUiState> get() = _cartUiState.asStateFlow()

    init {
        // Basket delegate errors mark the current state as failed while keeping its items; the
        // delegate's actions are ignored.
        initSessionBasketDelegate(onError = { _cartUiState.value = _cartUiState.value.copy(isError = true) }, onAction = {})
        // collectLatest cancels a summary load still running when the basket state changes again,
        // so the newest basket wins.
        launch { basketUiState.collectLatest { loadSummary() } }
    }

    /** Gets the basket again from the server (on opening the cart, and after the checkout). */
    fun onRefreshBasket() {
        // The session refresh runs first and its result is not checked, so initBasket(force =
        // true) runs whether or not the refresh succeeded.
        launch {
            sessionUseCase(Unit)
            initBasket(force = true)
        }
    }

    private val _productHealthNeeds = MutableStateFlow<ProductSummaryPresentation?>(null)

    /** The cart product whose health-needs enrolment sheet shows, or null. */
    val productHealthNeeds: StateFlow<ProductSummaryPresentation?> get() = _productHealthNeeds.asStateFlow()

    private val _showErrorSubscribeModalHealthNeeds = MutableStateFlow(false)
    val showErrorSubscribeModalHealthNeeds: StateFlow<Boolean> get() = _showErrorSubscribeModalHealthNeeds.asStateFlow()

    private val _healthNeedsTermsAndConditionsUiState = MutableStateFlow(HealthNeedsTermsAndConditionsUiState())
    val healthNeedsTermsAndConditionsUiState: StateFlow<HealthNeedsTermsAndConditionsUiState>
        get() = _healthNeedsTermsAndConditionsUiState.asStateFlow()

    fun showHealthNeedsSheet(item: BasketProductPresentation) {
        // Built positionally from the basket item's id, name, brand, prices and image, with the
        // fourth argument null, because the enrol sheet takes products of this type.
        _productHealthNeeds.value = ProductSummaryPresentation(item.productId, item.productName, item.brand, null, item.prices, item.imageUrl)
    }

    fun hideHealthNeedsSheet() {
        _productHealthNeeds.value = null
    }

    /** Enrols the product; the basket is fetched again, as its units then get the program's discount. */
    fun onSubscribeClicked(product: ProductSummaryPresentation) {
        launch {
            // Enrols one product; an empty request id is sent when the product's id is null.
            val result = addProductsHealthNeedsUseCase(
                SubscriptionProductsHealthNeedsRequest(listOf(SubscriptionProductHealthNeedsRequest(product.id.orEmpty())))
            )
            // Only the first product's response code is read; it is null when there is no data or
            // no products.
            val code = result.dataOrNull()?.products?.firstOrNull()?.responseCode
            // Any code below ServerStatus.BAD_REQUEST.value counts as enrolled; a null code takes
            // the error branch.
            if (code != null && code < ServerStatus.BAD_REQUEST.value) {
                initBasket(force = true)
            } else {
                // the error modal shows for a while, then hides itself
                _showErrorSubscribeModalHealthNeeds.value = true
                // The error flag stays true for 8000 ms, eight seconds, before this coroutine
                // clears it.
                delay(8000)
                _showErrorSubscribeModalHealthNeeds.value = false
            }
        }
    }

    /** The program's terms from the content service: the first block of the first item. */
    fun executeGetHealthNeedsTermsAndConditions() {
        launch {
            // Every emission is collected, but only one with at least one item replaces the terms
            // state. Failures or empty results leave the sheet as it was.
            getHealthNeedsTermsAndConditionsUseCase(Unit).collect { result ->
                result.dataOrNull()?.firstOrNull()?.let { terms ->
                    _healthNeedsTermsAndConditionsUiState.value = HealthNeedsTermsAndConditionsUiState(
                        isLoading = false,
                        showHealthNeedsTermsAndConditions = true,
                        needsData = terms.blocks.firstOrNull(),
                    )
                }
            }
        }
    }

    /**
     * Hides the sheet but keeps needsData and isLoading as they are.
     */
    fun hideHealthNeedsTermsAndConditions() {
        _healthNeedsTermsAndConditionsUiState.value = _healthNeedsTermsAndConditionsUiState.value.copy(showHealthNeedsTermsAndConditions = false)
    }

    /**
     * A success replaces the whole state, so fields not passed, such as isError, return to their
     * defaults. An error keeps the shown items and only flags the failure. discountWithoutClub is
     * derived; for example, totalDiscount 3000 with totalDiscountClub 1000 gives 2000.
     */
    private suspend fun loadSummary() {
        _cartUiState.value = when (val result = getBasketDetailUseCase(Unit)) {
            is Result.Success -> with(result.data) {
                CartUiState(
                    isComplete = true,
                    basketId = basketId,
                    productQuantity = productQuantity,
                    totalDiscount = totalDiscount,
                    discountWithoutClub = totalDiscount - totalDiscountClub,
                    totalDiscountClub = totalDiscountClub,
                    totalPrice = totalPrice,
                    productItems = productItems,
                    discounts = discounts,
                )
            }
            is Result.Error -> _cartUiState.value.copy(isLoading = false, isError = true)
        }
    }
}
