package cl.belbetor.ecommerce.ui.cart.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.domain.usecases.basket.GetBasketProductsSummaryUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.RefreshCheckoutBasketUseCase
import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.cart.state.CartUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

    private val _cartUiState = MutableStateFlow(CartUiState(isLoading = true))
    val cartUiState: StateFlow<CartUiState> get() = _cartUiState.asStateFlow()

    init {
        initSessionBasketDelegate(onError = { _cartUiState.value = _cartUiState.value.copy(isError = true) }, onAction = {})
        launch { basketUiState.collectLatest { loadSummary() } }
    }

    /** Gets the basket again from the server (on opening the cart, and after the checkout). */
    fun onRefreshBasket() {
        launch {
            sessionUseCase(Unit)
            initBasket(force = true)
        }
    }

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
