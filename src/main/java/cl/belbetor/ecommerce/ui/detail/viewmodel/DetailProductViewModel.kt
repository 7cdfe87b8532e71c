/*
 * Drives a product detail screen. Loading a product by id fills one detail state, then looks up
 * whether the product is a favorite and loads recommendations; when the product lists health needs
 * it also checks the customer's health-need subscriptions. Results go into MutableStateFlows
 * exposed read-only, and a Compose snapshot list holds the current product as a summary for the
 * health-needs sheet. Remote config feeds the frequency and quantity selectors, and user picks
 * build up a private SubscriptionParams that executeCreateSubscription sends to the cart. Basket,
 * wishlist, customer and analytics behaviour comes from the injected delegates, whose wishlist and
 * basket sessions onSetupDelegate starts.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.data.getError
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsRequest
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.domain.base.entities.ServerStatus
import cl.belbetor.ecommerce.domain.usecases.detail.DetailProductUseCase
import cl.belbetor.ecommerce.domain.usecases.detail.ProductIsFavoriteUseCase
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailUseCaseParams
import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.CreateViewRecoUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetProductsHealthNeedsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsRecommendationParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.RecommendationParams
import cl.belbetor.ecommerce.domain.usecases.product.entities.RecommendationProducts
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.ItemEventParams
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.base.state.getInventory
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.detail.event.DetailProductEvent
import cl.belbetor.ecommerce.ui.detail.model.DetailBottomSheet
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.detail.state.DetailProductUiState
import cl.belbetor.ecommerce.ui.detail.state.FieldFrequencyProductUiState
import cl.belbetor.ecommerce.ui.detail.state.FieldQuantityProductUiState
import cl.belbetor.ecommerce.ui.detail.state.HealthNeedsTermsAndConditionsUiState
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionParams
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistBackstack
import cl.belbetor.ecommerce.util.orEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfig

/**
 * Implements each delegate interface by forwarding to the injected instance, so calls such as
 * setActionByResult, onAddProductInWishlist, debounceUpdateQuantity or sendEventViewItem go to
 * those objects. inventoryStatus is read at request time to pick the inventory sent with detail
 * and recommendation requests, and its name is checked when deciding whether subscription is
 * offered.
 */
@HiltViewModel
class DetailProductViewModel @Inject constructor(
    private val detailProductUseCase: DetailProductUseCase,
    private val productIsFavoriteUseCase: ProductIsFavoriteUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationsUseCase,
    private val getHealthNeedsTermsAndConditionsUseCase: GetHealthNeedsTermsAndConditionsUseCase,
    private val createViewRecoUseCase: CreateViewRecoUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase,
    private val getProductsHealthNeedsUseCase: GetProductsHealthNeedsUseCase,
    private val addProductsHealthNeedsUseCase: AddProductsHealthNeedsUseCase,
    private val productSummaryMapper: ProductSummaryMapper,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    basketDelegate: BasketViewModelDelegate,
    wishlistDelegate: WishlistViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    analyticsDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(),
    BasketViewModelDelegate by basketDelegate,
    WishlistViewModelDelegate by wishlistDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    AnalyticsViewModelDelegate by analyticsDelegate {

    /**
     * Single source for the detail screen: loading, success and error flags, the loaded product
     * and its favorite flag; replaced wholesale by updateDetailProductUiState.
     */
    private val _detailProductUiState = MutableStateFlow(DetailProductUiState())
    val detailProductUiState = _detailProductUiState.asStateFlow()

    /**
     * Id from the last setupParams or onProductPresentationChange call; the health-needs lookup
     * compares subscribed SKUs against it, so it must be set before that lookup runs.
     */
    private val _paramsProduct = MutableStateFlow<String?>(null)
    /**
     * Holds at most five recommended products per load, trimmed in
     * executeGetProductRecommendations.
     */
    private val _productRecommendations = MutableStateFlow(RecommendationUiState())
    val productRecommendations = _productRecommendations.asStateFlow()

    /**
     * Null until onRefreshRemoteConfig receives its first value; onResetSelectors then falls back
     * to an empty quantity list.
     */
    private val _remoteConfig: MutableStateFlow<RemoteConfig?> = MutableStateFlow(null)
    val remoteConfig = _remoteConfig.asStateFlow()

    /**
     * Built up across calls: frequency selection writes productSkuOption, quantity selection
     * writes quantity, and executeCreateSubscription adds productId just before sending it to the
     * cart.
     */
    private val _subscription = MutableStateFlow(SubscriptionParams())
    /**
     * Options are a list of maps from an option key to a display label, filled from remote config;
     * selectedIndex -1 with an empty selected label means nothing is chosen.
     */
    private val _frequencySubscribeUiState = MutableStateFlow(FieldFrequencyProductUiState())
    val frequencySubscribeUiState = _frequencySubscribeUiState.asStateFlow()

    /**
     * Its options are swapped between the weekly and monthly lists below depending on the chosen
     * frequency.
     */
    private val _quantitySubscribeUiState = MutableStateFlow(FieldQuantityProductUiState())
    val quantitySubscribeUiState = _quantitySubscribeUiState.asStateFlow()

    /**
     * Private caches of the monthly and weekly quantity lists from remote config, copied into the
     * visible quantity selector when a frequency is picked.
     */
    private val _quantityMonthSubscribeUiState = MutableStateFlow(FieldQuantityProductUiState())
    private val _quantityWeekSubscribeUiState = MutableStateFlow(FieldQuantityProductUiState())

    /**
     * Filled by executeGetHealthNeedsTermsAndConditions with the first block of the first returned
     * item.
     */
    private val _healthNeedsTermsAndConditionsUiState = MutableStateFlow(HealthNeedsTermsAndConditionsUiState())
    val healthNeedsTermsAndConditionsUiState = _healthNeedsTermsAndConditionsUiState.asStateFlow()

    /**
     * Declared as a getter, so the backing flow declared on the next line is only read when the
     * property is accessed, after construction.
     */
    val showSubscription get() = _showSubscription.asStateFlow()
    private val _showSubscription = MutableStateFlow(false)

    /**
     * Set to true when a health-needs lookup finds the current id among subscribed SKUs or when
     * onChangeSubscribeForInscribeNeeds is called; only updateDetailProductUiState sets it back to
     * false.
     */
    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed get() = _isSubscribed.asStateFlow()

    /**
     * Starts true and is set false only after a health-needs lookup completes, so it stays true
     * for products whose healthNeed is null or empty.
     */
    private val _isLoadingSubscriptionNeeds = MutableStateFlow(true)
    val isLoadingSubscriptionNeeds get() = _isLoadingSubscriptionNeeds.asStateFlow()

    /**
     * Raised on a failed health-needs subscription and lowered by the delayed reset in
     * setValuesForResponseOnSubscribe.
     */
    private val _showErrorSubscribeModalHealthNeeds = MutableStateFlow(false)
    val showErrorSubscribeModalHealthNeeds get() = _showErrorSubscribeModalHealthNeeds.asStateFlow()

    /**
     * True after a successful health-needs subscription; hideHealthNeedsSheet reads it to decide
     * whether to take the product out of the basket.
     */
    private val _isContinueHealthNeeds = MutableStateFlow(false)
    val isContinueHealthNeeds get() = _isContinueHealthNeeds.asStateFlow()

    /**
     * After each detail load it holds the loaded product as a single summary, or nothing when the
     * load gave no data; hideHealthNeedsSheet reads only its first entry.
     */
    var productsHealthNeeds: SnapshotStateList<ProductSummaryPresentation> = mutableStateListOf()

    /**
     * Builds one analytics item per recommendation, with index counting from zero in list order,
     * so three products get indices 0, 1 and 2. listName only goes into the event source; every
     * item carries the same fixed list name.
     */
    private fun triggerEventViewItemList(items: List<ProductSummaryPresentation>, listName: String) {
        val itemsWithIndices = items.mapIndexed { index, recommendation ->
            ItemEventParams(
                itemID = recommendation.id,
                itemName = recommendation.name,
                itemCategory = recommendation.category,
                itemBrand = recommendation.brand,
                itemListName = "PDP - Productos relacionados",
                index = index,
                price = recommendation.prices?.currentPrice()
            )
        }

        // Items are stored through the analytics delegate first, and each is then passed through
        // getItemEventParams before the view_item_list event is sent.
        setItemEventParams(itemsWithIndices)

        val itemEventParams = itemsWithIndices.map { getItemEventParams(it) }
        sendEventViewItemList(
            EventParams(
                items = itemEventParams,
                source = "Recomendador $listName"
            )
        )
    }

    /**
     * Reports a click on a recommended product: the target id is the item, and the product the
     * list was shown for goes into the source text, matching the source used when the list was
     * viewed.
     */
    fun triggerEventSelectItem(fromProductId: String, toProductId: String) {
        val itemEventParams = getItemEventParams(ItemEventParams(itemID = toProductId))

        sendEventSelectItem(
            EventParams(
                items = listOf(itemEventParams),
                source = "Recomendador $fromProductId"
            )
        )
    }

    /**
     * Loads one product and fans out: the launched block handles the detail result, while the
     * favorite and recommendation requests are called from this method itself and do not depend on
     * that result.
     */
    private fun executeGetDetailProduct(productId: String, recommendationAnalytic: RecommendationAnalytic?) {
        // Clears the previous product and flags first so the screen shows loading instead of stale
        // data. isLoading is not cleared by the detail result; only the recommendation response at
        // 229 sets it false.
        _detailProductUiState.update { it.copy(isLoading = true, isSuccess = false, detailProduct = null) }
        launch {
            detailProductUseCase.invoke(
                DetailUseCaseParams(
                    productId = productId,
                    inventory = getInventory(inventoryStatus.value)
                )
            ).also { result ->
                _detailProductUiState.update {
                    // On failure detailProduct becomes null and errorMessage takes the error's
                    // message, or an empty string when there is none.
                    it.copy(
                        detailProduct = result.dataOrNull(),
                        isSuccess = result.isSuccess(),
                        isError = result.isError(),
                        errorMessage = result.errorOrNull()?.message.orEmpty()
                    )
                }
                // Subscription is offered only when the product is subscriptable, its region list
                // contains the inventory name as text, and stock is above zero; for example, a
                // subscriptable product with stock 0 hides it. With no inventory the text searched
                // for is "null". If no product loaded, the previous value is kept.
                _detailProductUiState.value.detailProduct?.let { detailProductPresentation ->
                    _showSubscription.value =
                        (detailProductPresentation.isSubscriptable &&
                                detailProductPresentation.listRegionsForSubscription
                                    .contains(inventoryStatus.value.inventory?.name.toString())
                                && detailProductPresentation.stock > 0)
                }
                // Replaces the list contents rather than appending, so a later load never leaves
                // the previous product in the health-needs sheet.
                productsHealthNeeds.clear()
                result.dataOrNull()?.let { productsHealthNeeds.add(productSummaryMapper.mapDetailProductToProductSummary(it)) }
                // The subscription lookup runs only when the product declares at least one health
                // need.
                result.dataOrNull()
                    ?.let { if (!it.healthNeed.isNullOrEmpty()) executeGetProductsHealthNeedsUseCase() }

                // Runs even when the load failed, in which case every item field is null.
                setEventParams(result.dataOrNull())
                sendEventScreenView(
                    screenClass = _detailProductUiState.value.detailProduct?.category.orEmpty(),
                    screenName = _detailProductUiState.value.detailProduct?.name.orEmpty()
                )

                // Failures are also passed to the base error handler, besides being recorded in
                // the UI state above.
                if (result.isError()) {
                    onErrorDelegate(result.getError())
                }

                // Only setupParams passes an analytic, so reloads through
                // onProductPresentationChange never report a recommendation view.
                recommendationAnalytic?.let {
                    createViewRecoUseCase.invoke(
                        RecommendationParams(
                            products = listOf(
                                RecommendationProducts(
                                    id = productId
                                )
                            ),
                            recommenderName = it.recommendationName,
                            recommenderUUID = it.recommendationUUID
                        )
                    )
                }
            }
        }
        executeIsProductFavorite(productId)
        executeGetProductRecommendations(productId)
    }

    /**
     * Asks for product-to-product recommendations for a single id with the current inventory and
     * the fixed recommender id.
     */
    private fun executeGetProductRecommendations(productId: String) {
        launch {
            getProductRecommendationsUseCase.invoke(
                ProductsRecommendationParams(
                    listOf(productId),
                    getInventory(inventoryStatus.value),
                    RECOMMENDATION_ID
                )
            ).also { result ->
                _detailProductUiState.update {
                    // Ends the screen loading whether or not recommendations were returned, and
                    // regardless of whether the detail request has finished.
                    it.copy(isLoading = false)
                }
                // When the result has no data the previous recommendations stay in place and no
                // analytics event is sent.
                result.dataOrNull()?.let { recommendationPresentation ->
                    val limitedProducts =
                        recommendationPresentation.products.orEmpty().take(5)
                    _productRecommendations.update {
                        val recommendationResultPresentation = recommendationPresentation.copy(
                            products = limitedProducts
                        )
                        it.copy(recommendationResult = recommendationResultPresentation)
                    }

                    // Analytics is sent for the trimmed list, with the viewed product id as the
                    // list name.
                    triggerEventViewItemList(limitedProducts, productId)
                }
            }
        }
    }

    /**
     * Walks every need and its subscribed products, looking for a SKU equal to the stored product
     * id.
     */
    private fun executeGetProductsHealthNeedsUseCase() {
        launch {
            getProductsHealthNeedsUseCase.invoke(Unit).also { result ->
                result.dataOrNull()?.let {
                    it.needs?.forEach { need ->
                        need.subscribedProducts?.forEach { product ->
                            if (product.sku == _paramsProduct.value) {
                                // Only ever raises the flag; a lookup that finds no match leaves
                                // an earlier true in place.
                                _isSubscribed.value = true
                            }
                        }
                    }
                }
                // Runs on success and on failure, so the loading indicator always ends once the
                // lookup returns.
                _isLoadingSubscriptionNeeds.value = false
            }
        }
    }

    private fun executeIsProductFavorite(productId: String) {
        launch {
            productIsFavoriteUseCase.invoke(productId).also { result ->
                _detailProductUiState.update {
                    // A failed or empty lookup counts as not favorite.
                    it.copy(isProductFavorite = result.dataOrNull() ?: false)
                }
            }
        }
    }

    /**
     * isFavorite is the current state, so true leads to removal and false to adding.
     */
    private fun markFavorite(isFavorite: Boolean) {
        when (isFavorite) {
            true -> onClickUnMarkFavorite()
            else -> onClickMarkFavorite()
        }
    }

    /**
     * Does nothing if no product is loaded. The callback receives the created wishlist item; its
     * id is stored so a later removal can reference it.
     */
    private fun onClickMarkFavorite() {
        detailProductUiState.value.detailProduct?.let { detailProductPresentation ->
            onAddProductInWishlist(
                WishlistParams(
                    productId = detailProductPresentation.id,
                    type = PRODUCT
                )
            ) { item ->
                emitEvent(DetailProductEvent.ShowWishlistAddedMessage)
                // Updates the product and the favorite flag together so the heart icon and the
                // stored wishlist item id stay in step.
                _detailProductUiState.update { state ->
                    state.copy(
                        detailProduct = state.detailProduct?.copy(
                            isInWishList = true,
                            wishListItemId = item.id
                        ),
                        isProductFavorite = true
                    )
                }

                // Price is read after the update above, from the product now held in the state.
                val itemEventParams =
                    listOf(
                        ItemEventParams(
                            itemID = detailProductPresentation.id,
                            quantity = 1,
                            price = _detailProductUiState.value.detailProduct?.prices?.currentPrice()
                        )
                    )
                sendEventAddToWishList(EventParams(items = itemEventParams))
            }
        }
    }

    /**
     * Guests cannot keep favorites here, so the AddedFavorite bottom sheet is shown instead.
     */
    private fun onClickMarkFavoriteGuest() {
        setActionByResult(DetailBottomSheet.AddedFavorite)
    }

    /**
     * Removal uses the wishListItemId recorded when the item was added or loaded with the product.
     */
    private fun onClickUnMarkFavorite() {
        detailProductUiState.value.detailProduct?.let { detailProductPresentation ->
            onDeleteWishProduct(
                itemId = detailProductPresentation.wishListItemId
            ) {
                // Resets the item id to an empty string so the state no longer refers to the
                // deleted entry.
                _detailProductUiState.update { state ->
                    state.copy(
                        detailProduct = state.detailProduct?.copy(isInWishList = false, wishListItemId = ""),
                        isProductFavorite = false
                    )
                }
                emitEvent(DetailProductEvent.ShowWishlistRemovedMessage)
            }
        }
    }

    /**
     * Stores the viewed product as the single analytics item, then sends view_item with that id
     * passed through getItemEventParams.
     */
    private fun setEventParams(productPresentation: DetailProductPresentation?) {
        setItemEventParams(
            listOf(
                ItemEventParams(
                    itemID = productPresentation?.id,
                    itemName = productPresentation?.name,
                    itemCategory = productPresentation?.category,
                    itemBrand = productPresentation?.brand,
                    price = productPresentation?.prices?.currentPrice()
                )
            )
        )
        sendEventViewItem(
            EventParams(
                items = listOf(
                    getItemEventParams(
                        ItemEventParams(itemID = productPresentation?.id)
                    )
                )
            )
        )
    }

    /**
     * Sets screen-level and product-level modal flags from one outcome; the product-level ones are
     * written on the summary object passed in, not on a copy.
     */
    private fun setValuesForResponseOnSubscribe(product: ProductSummaryPresentation, isCorrect: Boolean) {
        launch {
            _isContinueHealthNeeds.value = isCorrect
            _showErrorSubscribeModalHealthNeeds.value = !isCorrect
            // subscribedHealthNeeds is only ever set to true here, never back to false on failure.
            with(product.healthNeedsUiState) {
                successSubscribeModalHealthNeeds = isCorrect
                errorSubscribeModalHealthNeeds = !isCorrect
                if (isCorrect) subscribedHealthNeeds = true
            }
            if (isCorrect) {
                // Refreshes the subscriptions so _isSubscribed can turn true for the current
                // product.
                executeGetProductsHealthNeedsUseCase()
            } else {
                // The error modal hides itself after a while
                delay(ERROR_MODAL_MILLIS)
                _showErrorSubscribeModalHealthNeeds.value = false
            }
        }
    }

    //region DATA
    fun setupParams(
        product: String,
        recommendationAnalytic: RecommendationAnalytic?,
    ) {
        // The id must be stored before the load, since the health-needs lookup triggered by the
        // load compares against it.
        _paramsProduct.value = product
        executeGetDetailProduct(product, recommendationAnalytic)
    }

    /**
     * Registered users toggle the favorite; anyone else gets the guest sheet whatever isFavorite
     * says.
     */
    fun addFavorite(isFavorite: Boolean) {
        when (isRegisteredUser()) {
            true -> markFavorite(isFavorite)
            else -> onClickMarkFavoriteGuest()
        }
    }

    fun hideHealthNeedsSheet() {
        emitEvent(DetailProductEvent.HideHealthNeedsTermsAndConditions)

        // Only after a successful health-needs subscription: if the first health-needs product is
        // in the basket, its quantity is set to 0 through the basket delegate.
        if (_isContinueHealthNeeds.value) {
            // Removes the health-needs product from the basket again
            val basketProducts = basketUiState.value.productItems.map { it.productId }
            if (productsHealthNeeds.firstOrNull()?.id in basketProducts) {
                debounceUpdateQuantity(CartParams(productItemId = productsHealthNeeds.firstOrNull()?.id.orEmpty()) to 0)
            }
        }
    }

    /**
     * Only emits show or hide events; the terms content comes from
     * executeGetHealthNeedsTermsAndConditions.
     */
    fun showHideModalHealthNeedsTermsAndConditions(showModal: Boolean) {
        when (showModal) {
            true -> emitEvent(DetailProductEvent.ShowHealthNeedsTermsAndConditions)
            false -> emitEvent(DetailProductEvent.HideHealthNeedsTermsAndConditions)
        }
    }


    /**
     * Emits an event only; no state changes here.
     */
    fun continueSubscribeNeedsProduct() {
        emitEvent(DetailProductEvent.ContinueSubscribeNeedsProduct)
    }

    /**
     * Maps true to the show event and false to the hide event for the health-needs subscribe
     * modal.
     */
    fun showHideModalSubscribeNeedsProduct(showModal: Boolean) {
        when (showModal) {
            true -> emitEvent(DetailProductEvent.ShowSubscribeNeedsProduct)
            false -> emitEvent(DetailProductEvent.HideSubscribeNeedsProduct)
        }
    }

    /**
     * Subscribes one product by its id, using an empty id when it has none, then turns the
     * response into a success or failure for setValuesForResponseOnSubscribe.
     */
    fun onClickSubscribeHealthNeeds(product: ProductSummaryPresentation) {
        launch {
            addProductsHealthNeedsUseCase.invoke(
                SubscriptionProductsHealthNeedsRequest(
                    products = listOf(
                        SubscriptionProductHealthNeedsRequest(
                            productId = product.id.orEmpty()
                        )
                    )
                )
            ).also { result ->
                if (result.isSuccess()) {
                    // A successful result with no data triggers no update at all, so the modal
                    // flags keep their previous values.
                    result.dataOrNull()?.let { subscriptionProductsHealthNeeds ->
                        if (!subscriptionProductsHealthNeeds.products.isNullOrEmpty()) {
                            // Only the first product's response counts; a response code below
                            // BAD_REQUEST's value is taken as success.
                            val response = subscriptionProductsHealthNeeds.products?.firstOrNull()
                            setValuesForResponseOnSubscribe(
                                product,
                                (response?.responseCode.orEmpty() < ServerStatus.BAD_REQUEST.value)
                            )
                        } else {
                            // A success with no products is treated as failure.
                            setValuesForResponseOnSubscribe(product, false)
                        }
                    }
                } else if (result.isError()) {
                    // A result that is neither success nor error leaves the flags unchanged.
                    setValuesForResponseOnSubscribe(product, false)
                }
            }
        }
    }

    /**
     * Marks the product as subscribed locally without any request.
     */
    fun onChangeSubscribeForInscribeNeeds() {
        _isSubscribed.value = true
    }

    /**
     * Opens the information bottom sheet carrying the given product.
     */
    fun onOpenInformationSheet(product: DetailProductPresentation) {
        setActionByResult(DetailBottomSheet.InformationSend(product))
    }

    /**
     * Opens the subscription bottom sheet; its selectors are fed by remote config and reset by
     * onResetSelectors.
     */
    fun onClickSubscription() {
        setActionByResult(DetailBottomSheet.Subscription)
    }

    /**
     * Calls setActionByResult with no sheet argument.
     */
    fun onCloseBottomSheet() {
        setActionByResult()
    }

    /**
     * Sends the accumulated subscription to the cart, with isLoading raised around the call.
     */
    fun executeCreateSubscription() {
        launch {
            _detailProductUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // Only productId is filled here; frequency option and quantity must already have been
            // chosen through the selector handlers.
            _subscription.update {
                it.copy(
                    productId = _detailProductUiState.value.detailProduct?.id.orEmpty(),
                )
            }
            addSubscriptionToCart(_subscription.value)
            _detailProductUiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * Clears both selections; quantity options become weekly followed by monthly quantities, or
     * empty before remote config arrives. The SubscriptionParams built so far is left as it is.
     */
    fun onResetSelectors() {
        _frequencySubscribeUiState.update {
            it.copy(
                selectedIndex = -1,
                selected = ""
            )
        }
        _quantitySubscribeUiState.update {
            it.copy(
                options = remoteConfig.value?.let { config -> config.weeklyQuantities + config.monthlyQuantities } ?: emptyList(),
                selectedIndex = -1,
                selected = 0
            )
        }
    }

    /**
     * Collects the use case's flow, so every emission overwrites the state; each success also
     * emits the show event.
     */
    fun executeGetHealthNeedsTermsAndConditions() {
        launch {
            getHealthNeedsTermsAndConditionsUseCase.invoke(Unit)
                .collect { result ->
                    _healthNeedsTermsAndConditionsUiState.update {
                        // needsData is the first block of the first returned item, or null when
                        // the result or either list is empty.
                        it.copy(
                            isLoading = false,
                            showHealthNeedsTermsAndConditions = result.isSuccess(),
                            needsData = result.dataOrNull()?.firstOrNull()?.blocks?.firstOrNull(),
                        )
                    }
                    if (result.isSuccess()) {
                        showHideModalHealthNeedsTermsAndConditions(true)
                    }
                }
        }
    }


    /**
     * Replaces the whole detail state and resets every health-needs flag, leaving subscription
     * loading true until the next lookup finishes.
     */
    fun updateDetailProductUiState(newUiState: DetailProductUiState) {
        _detailProductUiState.value = newUiState

        _isLoadingSubscriptionNeeds.value = true
        _isSubscribed.value = false
        _isContinueHealthNeeds.value = false
        _showErrorSubscribeModalHealthNeeds.value = false
    }

    /**
     * With no product loaded, the back-stack entry has an empty id and is not a favorite.
     */
    fun getCurrentModelBackStack(): WishlistBackstack {
        return WishlistBackstack(
            id = _detailProductUiState.value.detailProduct?.id ?: "",
            isFavorite = _detailProductUiState.value.detailProduct?.isInWishList == true
        )
    }

    /**
     * collectLatest reacts to each new config emission, storing it and rebuilding the frequency
     * options and both quantity lists from it.
     */
    fun onRefreshRemoteConfig() {
        launch {
            listenerConfigUseCase
                .invoke(Unit)
                .collectLatest {
                    // Each option map keeps its keys, which onFrequencySubscribeChanged later
                    // returns as the SKU option; only the labels are reformatted.
                    _remoteConfig.value = it

                    // Every label is shown lowercase with its first letter capitalized, e.g.
                    // "SEMANAL" becomes "Semanal".
                    _frequencySubscribeUiState.update { frequency ->
                        frequency.copy(
                            options = it.frequencies.map { entry ->
                                entry.mapValues { item -> item.value.lowercase().replaceFirstChar { c -> c.uppercaseChar() } }
                            },
                        )
                    }
                    // Weekly and monthly lists are cached apart and only reach the visible
                    // quantity selector after a frequency is picked.
                    _quantityWeekSubscribeUiState.update { quantity -> quantity.copy(options = it.weeklyQuantities) }
                    _quantityMonthSubscribeUiState.update { quantity -> quantity.copy(options = it.monthlyQuantities) }
                }
        }
    }

    /**
     * Any gesture on the screen hides the wishlist messages.
     */
    fun onAnyGesture() {
        emitEvent(DetailProductEvent.HideWishlistMessages)
    }

    //endregion

    //region STATE
    fun onProductPresentationChange(productId: String) {
        _paramsProduct.value = productId
        executeGetDetailProduct(productId, null)
    }

    /**
     * The SKU option is the first key of the first option map whose values contain the chosen
     * label. For options [{k1: "A"}, {k2: "B"}], picking (1, "B") gives "k2"; an unmatched label
     * gives an empty string.
     */
    fun onFrequencySubscribeChanged(selected: Pair<Int, String>) {
        val productSkuOption = _frequencySubscribeUiState.value.options.firstOrNull { frequencySubscription ->
            frequencySubscription.containsValue(selected.second)
        }?.keys?.firstOrNull().orEmpty()

        _frequencySubscribeUiState.update {
            it.copy(
                selectedIndex = selected.first,
                selected = selected.second
            )
        }
        // Index 0 is paired with weekly quantities and every other index with monthly ones, so the
        // order of frequencies in remote config decides which list appears. The quantity choice is
        // cleared because the old option may not exist in the new list.
        _quantitySubscribeUiState.update {
            it.copy(
                options = if (_frequencySubscribeUiState.value.selectedIndex == 0) {
                    _quantityWeekSubscribeUiState.value.options
                } else {
                    _quantityMonthSubscribeUiState.value.options
                },
                selectedIndex = -1,
                selected = 0
            )
        }
        _subscription.update {
            it.copy(
                productSkuOption = productSkuOption
            )
        }
    }

    /**
     * Keeps only digits before converting, so "2 x 3" becomes 23 and "10 unidades" becomes 10; a
     * label with no digits makes toInt throw NumberFormatException.
     */
    fun onQuantitySubscribeChanged(selected: Pair<Int, String>) {
        _quantitySubscribeUiState.update {
            it.copy(
                selectedIndex = selected.first,
                selected = selected.second.filter { q -> q.isDigit() }.toInt()
            )
        }
        _subscription.update {
            it.copy(
                quantity = selected.second.filter { q -> q.isDigit() }.toInt()
            )
        }
    }
    //endregion

    override fun onSetupDelegate() {
        // The base setup runs before the wishlist and basket sessions are started.
        super.onSetupDelegate()

        // Errors from both sessions, and basket actions, are forwarded to the base handlers.
        initSessionWishlistDelegate { onErrorDelegate(it) }
        initSessionBasketDelegate(
            onError = { onErrorDelegate(it) },
            onAction = { onActionDelegate(it) }
        )
    }

    companion object {
        /**
         * Recommender id sent with every recommendations request from this screen.
         */
        private const val RECOMMENDATION_ID: String = "product-to-product-app"
        /**
         * Wishlist item type used when adding this product.
         */
        private const val PRODUCT = "product"
        /**
         * How long, in milliseconds, the health-needs error modal stays visible.
         */
        private const val ERROR_MODAL_MILLIS = 8_000L
    }

}
