/*
 * Backs a category product listing screen: it runs category searches, sends analytics events and
 * drives a health-needs subscription bottom sheet. Basket, search, customer and analytics behavior
 * come from the injected delegates, so calls such as search, nextPage, basketUiState and
 * sendEventScreenView resolve to those objects. The title stored by setCategoryTitle goes into
 * event sources, so it should be set before initParams or onNextPageClicked run. The health-needs
 * flow goes from showHealthNeedsSheet to onSubscribeClicked, which reports through
 * setValuesForResponseOnSubscribe, and ends in hideHealthNeedsSheet, which reads the continue flag
 * set on a successful subscription.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel

import androidx.compose.runtime.mutableStateListOf
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.domain.base.entities.ServerStatus
import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.ItemEventParams
import cl.belbetor.ecommerce.ui.base.entities.SearchTerms
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.getInventory
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.events.CategoryEvent
import cl.belbetor.ecommerce.ui.detail.state.HealthNeedsTermsAndConditionsUiState
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import cl.belbetor.ecommerce.util.orEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt-injected view model that implements four delegate interfaces by forwarding to the
 * constructor arguments, while keeping the health-needs state in its own flows.
 */
@HiltViewModel
@ExperimentalCoroutinesApi
class CategoryProductViewModel @Inject constructor(
    private val basketViewModelDelegate: BasketViewModelDelegate,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    private val getHealthNeedsTermsAndConditionsUseCase: GetHealthNeedsTermsAndConditionsUseCase,
    private val addProductsHealthNeedsUseCase: AddProductsHealthNeedsUseCase,
    searchFilterDelegate: SearchFilterDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) : BaseViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    SearchFilterDelegate by searchFilterDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate {

    /**
     * Terms-and-conditions state; only executeGetHealthNeedsTermsAndConditions changes it, and
     * only on a successful, non-empty result.
     */
    private val _healthNeedsTermsAndConditionsUiState =
        MutableStateFlow(HealthNeedsTermsAndConditionsUiState())
    val healthNeedsTermsAndConditionsUiState: StateFlow<HealthNeedsTermsAndConditionsUiState>
        get() = _healthNeedsTermsAndConditionsUiState.asStateFlow()

    /**
     * showHealthNeedsSheet replaces the contents with the one product being offered, and
     * hideHealthNeedsSheet reads only the first entry.
     */
    var productsHealthNeeds = mutableStateListOf<ProductSummaryPresentation>()

    /**
     * Empty until setCategoryTitle runs; read when building the "PLP - title" event source for
     * searches and paging.
     */
    private val _categoryTitleUiState = MutableStateFlow("")

    private val _wasContinueButtonClicked = MutableStateFlow(false)
    val wasContinueButtonClicked: StateFlow<Boolean>
        get() = _wasContinueButtonClicked.asStateFlow()

    private val _showErrorSubscribeModalHealthNeeds = MutableStateFlow(false)
    val showErrorSubscribeModalHealthNeeds: StateFlow<Boolean>
        get() = _showErrorSubscribeModalHealthNeeds.asStateFlow()

    /**
     * Set to true only by a successful subscription, and cleared by showHealthNeedsSheet and
     * resetIsContinueHealthNeeds.
     */
    private val _isContinueHealthNeeds = MutableStateFlow(false)
    val isContinueHealthNeeds: StateFlow<Boolean>
        get() = _isContinueHealthNeeds.asStateFlow()

    /**
     * Wires basket delegate errors and actions into the base view model handlers after the base
     * setup has run.
     */
    override fun onSetupDelegate() {
        super.onSetupDelegate()
        initSessionBasketDelegate(
            onError = { onErrorDelegate(it) },
            onAction = { onActionDelegate(it) }
        )
    }

    /**
     * Clears item event params first, then searches only when a refine list is present and the
     * delegate reports a change. Only the first entry is checked for that change, but every entry
     * is sent as a filter.
     */
    fun initParams(categoryProductSearchParams: CategoryProductSearchParams) {
        clearItemEventParams()
        categoryProductSearchParams.refine?.let {
            if (isSearchRefineChanged(it.first())) {
                // Each category id becomes a refine term; for example, ["a", "b"] gives ["cgid=a",
                // "cgid=b"].
                val refineFilter = it.map { item -> "cgid=$item" }.toMutableList()

                search(
                    SearchTerms(
                        null,
                        refine = refineFilter,
                        inventoryId = getInventory(inventoryStatus.value)
                    ),
                    eventParams =
                    EventParams(source = "PLP - ${_categoryTitleUiState.value}")
                )
            }
        }
    }

    fun setCategoryTitle(categoryTitle: String) {
        _categoryTitleUiState.update { categoryTitle }
    }

    fun triggerEventScreenView(categoryTitle: String) {
        sendEventScreenView(
            screenClass = categoryTitle,
            screenName = "PLP $categoryTitle"
        )
    }

    /**
     * Records that a recommended product was chosen from another product; the item params are
     * built for the target id and the source names the origin id.
     */
    fun triggerEventSelectItem(fromProductId: String, toProductId: String) {
        sendEventSelectItem(
            EventParams(
                items = listOf(getItemEventParams(ItemEventParams(itemID = toProductId))),
                source = "Recomendador $fromProductId"
            )
        )
    }

    fun onNextPageClicked() {
        nextPage(
            EventParams(source = "PLP - ${_categoryTitleUiState.value}")
        )
    }

    /**
     * Uses the first result and its first block. Failed or empty results leave the state
     * untouched, including isLoading.
     */
    fun executeGetHealthNeedsTermsAndConditions() {
        launch {
            getHealthNeedsTermsAndConditionsUseCase(Unit).collect { result ->
                if (result.isSuccess() && result.getData().isNotEmpty()) {
                    val termsAndConditionResult = result.getData().firstOrNull()
                    _healthNeedsTermsAndConditionsUiState.apply {
                        update {
                            it.copy(
                                isLoading = false,
                                showHealthNeedsTermsAndConditions = true,
                                needsData = termsAndConditionResult?.blocks?.firstOrNull()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so the error branch's wait does not block the caller. Both
     * branches change flags on the product's own healthNeedsUiState as well as the view model
     * flows.
     */
    private fun setValuesForResponseOnSubscribe(
        product: ProductSummaryPresentation,
        isCorrect: Boolean
    ) {
        launch {
            if (isCorrect) {
                _showErrorSubscribeModalHealthNeeds.value = false
                _isContinueHealthNeeds.value = true
                product.healthNeedsUiState.apply {
                    successSubscribeModalHealthNeeds = true
                    errorSubscribeModalHealthNeeds = false
                    subscribedHealthNeeds = true
                }
            } else {
                // The error path sets no continue flag and does not mark the product subscribed.
                _showErrorSubscribeModalHealthNeeds.update { true }
                product.healthNeedsUiState.apply {
                    errorSubscribeModalHealthNeeds = true
                    successSubscribeModalHealthNeeds = false
                }
                // Keep the error modal visible for a while before hiding it
                delay(8000)
                _showErrorSubscribeModalHealthNeeds.update { false }

            }
        }
    }

    /**
     * Sends a one-product subscription request and sorts the response into success or error. A
     * successful result with null data changes no state.
     */
    fun onSubscribeClicked(product: ProductSummaryPresentation) {
        launch {
            addProductsHealthNeedsUseCase(
                SubscriptionProductsHealthNeedsRequest(
                    products = listOf(SubscriptionProductHealthNeedsRequest(product.id.orEmpty()))
                )
            ).apply {
                if (this.isSuccess()) {
                    dataOrNull()?.let { result ->
                        val products = result.products
                        if (!products.isNullOrEmpty()) {
                            val itemSubscribed = products.firstOrNull()
                            val itemStatusCode = itemSubscribed?.responseCode.orEmpty()

                            // Only the first product's response code counts; any code below the
                            // BAD_REQUEST status value is treated as a subscription.
                            if (itemStatusCode < ServerStatus.BAD_REQUEST.value) {
                                setValuesForResponseOnSubscribe(product, isCorrect = true)
                            } else {
                                setValuesForResponseOnSubscribe(product, isCorrect = false)
                            }
                        } else {
                            setValuesForResponseOnSubscribe(product, isCorrect = false)
                        }
                    }
                } else if (isError()) {
                    setValuesForResponseOnSubscribe(product, isCorrect = false)
                }
            }
        }
    }

    /**
     * Only hides the sheet; unlike hideHealthNeedsSheet, it does not look at the continue flag or
     * the basket.
     */
    fun onContinueClicked() {
        launch {
            emitEvent(CategoryEvent.HideHealthNeedsBottomSheet)
        }
    }

    /**
     * After a successful subscription, if the offered product is in the basket, a debounced update
     * sets its quantity to 0.
     */
    fun hideHealthNeedsSheet() {
        emitEvent(CategoryEvent.HideHealthNeedsBottomSheet)
        if (_isContinueHealthNeeds.value) {
            val basketProducts = basketUiState.value.productItems.map { it.productId }
            if (basketProducts.contains(productsHealthNeeds.firstOrNull()?.id)) {
                debounceUpdateQuantity(
                    CartParams(productsHealthNeeds.firstOrNull()?.id.orEmpty()) to 0
                )
            }
        }
    }

    /**
     * Returns the search result's image only when the product is in the results and in the basket
     * with quantity exactly 1. For example, quantity 2 or a product missing from the search
     * results gives null.
     */
    fun getImageFromProductId(productId: String): String? {
        val product = searchUiState.value.result.firstOrNull { it.id == productId }
        val basketItem =
            basketUiState.value.productItems.firstOrNull { it.productId == productId }
        var imageUrl: String? = null

        if (product != null && basketItem != null && basketItem.quantity == 1) {
            imageUrl = product.image.orEmpty()
        }

        return imageUrl
    }

    fun resetIsContinueHealthNeeds() {
        _isContinueHealthNeeds.value = false
    }

    /**
     * Clears the error and continue flags before showing the sheet, so state from a previous
     * product does not carry over.
     */
    fun showHealthNeedsSheet(product: ProductSummaryPresentation) {
        _showErrorSubscribeModalHealthNeeds.update { false }
        _isContinueHealthNeeds.value = false
        productsHealthNeeds.apply {
            clear()
            add(product)
        }

        emitEvent(CategoryEvent.ShowHealthNeedsBottomSheet)
    }

    /**
     * Maps the boolean to the matching show or hide event for the terms-and-conditions modal.
     */
    fun showHideModalHealthNeedsTermsAndConditions(showModal: Boolean) {
        emitEvent(
            if (showModal) CategoryEvent.ShowHealthNeedsTermsAndConditions
            else CategoryEvent.HideHealthNeedsTermsAndConditions
        )
    }
}
