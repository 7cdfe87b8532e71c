/*
 * Keeps the home feed's state as separate StateFlows: the menu with its flash sale, the
 * pull-to-refresh flag, the sale countdown, the recommendations, the active orders, the turn and
 * the sector sheet flag. init starts the loads, and each one fills its own flow on completion. Two
 * collectors keep the turn and the recommendations in step with injected flows. Banner clicks
 * check the target through a use case before emitting a navigation event, or emit
 * ShowAvailableSoon instead. The delegated interfaces supply members used here, such as
 * hasDistrict, isGuestUser, emitEvent and the analytics senders.
 */
package cl.belbetor.ecommerce.ui.main.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.account.GetMainMenuUseCase
import cl.belbetor.ecommerce.domain.usecases.category.CategoryExistUseCase
import cl.belbetor.ecommerce.domain.usecases.detail.ProductExistUseCase
import cl.belbetor.ecommerce.domain.usecases.order.GetActiveOrdersUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.TooltipType
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.WasShownAddressSheetUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductsRecommendationParams
import cl.belbetor.ecommerce.domain.usecases.search.GetRecentlyViewedUseCase
import cl.belbetor.ecommerce.domain.usecases.setting.GetPromotionsUseCase
import cl.belbetor.ecommerce.domain.usecases.turns.GetTurnsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SessionViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate
import cl.belbetor.ecommerce.ui.base.delegate.TooltipViewModelDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.di.ServiceStatus
import cl.belbetor.ecommerce.ui.base.di.TurnStatus
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.entities.PromotionEventParams
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.base.state.getInventory
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.event.MainEvent
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update

/**
 * The home feed: the content service's blocks, the recommendations for the customer's inventory,
 * the flash sale with its countdown, the orders in progress and the queue turn.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val getMainMenuUseCase: GetMainMenuUseCase,
    private val getTurnStatusUseCase: GetTurnsUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationsUseCase,
    private val getRecentlyViewedUseCase: GetRecentlyViewedUseCase,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    @ServiceStatus val serviceStatus: StateFlow<Boolean>,
    @TurnStatus private val turnInfoStatus: StateFlow<TurnUiState>,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    private val productExistUseCase: ProductExistUseCase,
    private val categoryExistUseCase: CategoryExistUseCase,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val wasShownAddressSheetUseCase: WasShownAddressSheetUseCase,
    sectorDelegate: SectorDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    basketViewModelDelegate: BasketViewModelDelegate,
    addressViewModelDelegate: AddressViewModelDelegate,
    notificationViewModelDelegate: NotificationViewModelDelegate,
    tooltipViewModelDelegate: TooltipViewModelDelegate,
    sessionViewModelDelegate: SessionViewModelDelegate,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    sideMenuDelegate: SideMenuDelegate,
) : BaseViewModel(),
    SectorDelegate by sectorDelegate,
    CustomerInfoDelegate by customerInfoDelegate,
    BasketViewModelDelegate by basketViewModelDelegate,
    AddressViewModelDelegate by addressViewModelDelegate,
    NotificationViewModelDelegate by notificationViewModelDelegate,
    TooltipViewModelDelegate by tooltipViewModelDelegate,
    SessionViewModelDelegate by sessionViewModelDelegate,
    AnalyticsViewModelDelegate by analyticsViewModelDelegate,
    SideMenuDelegate by sideMenuDelegate {

    // Starts with isLoading true, so the screen reports loading before the first menu result
    // arrives.
    private val _menuUiState = MutableStateFlow(MainMenuUiState(isLoading = true))
    val menuUiState: StateFlow<MainMenuUiState> get() = _menuUiState.asStateFlow()

    /** The pull-to-refresh indicator. */
    private val _refreshUiState = MutableStateFlow(MainMenuUiState())
    val refreshUiState: StateFlow<MainMenuUiState> get() = _refreshUiState.asStateFlow()

    private val _countdownUiState = MutableStateFlow(CountdownUiState())
    val countdownUiState: StateFlow<CountdownUiState> get() = _countdownUiState.asStateFlow()

    private val _productRecommendations = MutableStateFlow(RecommendationUiState())
    val productRecommendations: StateFlow<RecommendationUiState> get() = _productRecommendations.asStateFlow()

    private val _orderUiState = MutableStateFlow(ActiveOrderUiState())
    val orderUiState: StateFlow<ActiveOrderUiState> get() = _orderUiState.asStateFlow()

    private val _turnUiState = MutableStateFlow(TurnUiState())
    val turnUiState: StateFlow<TurnUiState> get() = _turnUiState.asStateFlow()

    /** Whether the region / commune sheet opens by itself: no district chosen and not asked before. */
    private val _showSectorSheet = MutableStateFlow(false)
    val showSectorSheet: StateFlow<Boolean> get() = _showSectorSheet.asStateFlow()

    // The one running countdown loop. startCountdown cancels it before starting another, so only
    // one loop writes _countdownUiState.
    private var countdown: Job? = null

    // Runs the loads in parallel in separate coroutines. Their results can arrive in any order
    // because each writes only its own flow.
    init {
        loadMenu()
        loadRecommendations()
        onLoadTooltip(TooltipType.ADDRESS)
        onLoadZones()
        // The sheet opens only when no district is chosen and the preference did not return true.
        // A failed read gives null, which is not true, so the sheet still opens.
        launch { _showSectorSheet.value = !hasDistrict.value && wasShownAddressSheetUseCase(Unit).dataOrNull() != true }
        // Guests skip the orders and turn requests, so those flows keep their empty defaults
        // unless turnInfoStatus later publishes.
        if (!isGuestUser) {
            launch { getActiveOrdersUseCase(Unit).dataOrNull()?.let { _orderUiState.value = it } }
            launch { getTurnStatusUseCase(Unit).dataOrNull()?.let { _turnUiState.value = it } }
        }
        // the turn follows what the turn service (or the turn screen) publishes, its end included
        launch { turnInfoStatus.drop(1).collect { _turnUiState.value = it } }
        // the recommendations follow the inventory
        launch { inventoryStatus.drop(1).distinctUntilChanged().collect { loadRecommendations() } }
    }

    // Only the refresh flag goes to loading, so the menu keeps its old content until loadMenu
    // replaces it and resets the flag.
    fun onSwipeRefresh() {
        _refreshUiState.value = MainMenuUiState(isLoading = true)
        loadMenu()
        loadRecommendations()
    }

    private fun loadMenu() {
        launch {
            val menu = getMainMenuUseCase(Unit)
            // Picks the first promotion whose end is still in the future. A promotion with a null
            // endDate is never chosen, and a failed request yields null.
            val flashSale = getPromotionsUseCase(Unit).dataOrNull().orEmpty().firstOrNull { it.endDate?.after(Date()) == true }
            // A failed menu gives an empty list with isError true. The flash sale is still kept,
            // because it comes from a separate request.
            _menuUiState.value = MainMenuUiState(
                isLoading = false,
                isError = !menu.isSuccess(),
                menu = menu.dataOrNull().orEmpty(),
                flashSale = flashSale,
            )
            _refreshUiState.value = MainMenuUiState()
            // Restarts the countdown for the newly chosen sale, or clears it when there is none.
            startCountdown(flashSale)
        }
    }

    private fun loadRecommendations() {
        launch {
            val viewed = getRecentlyViewedUseCase(Unit).dataOrNull().orEmpty()
            // A failed read of recently viewed items falls back to an empty list, so
            // recommendations are still requested, for the current inventory.
            val result = getProductRecommendationsUseCase(
                ProductsRecommendationParams(viewed, getInventory(inventoryStatus.value), RECOMMENDATION_ID)
            )
            // A failed request stores RecommendationUiState(null) and replaces any earlier
            // recommendations.
            _productRecommendations.value = RecommendationUiState(result.dataOrNull())
        }
    }

    /** Counts down to the sale's end each second; once over, the banner goes. */
    private fun startCountdown(flashSale: FlashSalePresentation?) {
        countdown?.cancel()
        // With no sale or no end date, publishes an inactive, empty countdown and starts no loop.
        val end = flashSale?.endDate ?: return run { _countdownUiState.value = CountdownUiState() }
        countdown = launch {
            while (true) {
                // Whole seconds left, truncated. For example, 3725999 ms gives 3725 s, which is 1
                // h, 125 s / 60 = 2 min and 3725 % 60 = 5 s, shown as "01:02:05".
                val left = (end.time - System.currentTimeMillis()) / MILLIS
                // When the end has passed, resets to inactive and stops the loop, which ends the
                // countdown for this sale.
                if (left <= 0) {
                    _countdownUiState.value = CountdownUiState()
                    break
                }
                _countdownUiState.value = CountdownUiState(
                    isActive = true,
                    remaining = String.format(Locale.US, "%02d:%02d:%02d", left / HOUR, left % HOUR / MINUTE, left % MINUTE),
                )
                // The remaining time is recomputed from the clock on each tick, so any lateness of
                // delay does not add up over time.
                delay(MILLIS)
            }
        }
    }

    /** A product or category banner opens it when the catalogue has it; else "available soon". */
    fun onBannerClicked(target: BannerTarget?) {
        // Checks product and category targets against the catalogue before navigating. A false
        // answer, a failed check, a null target or any other target kind ends in
        // ShowAvailableSoon.
        launch {
            val event = when (target) {
                is BannerTarget.Product ->
                    if (productExistUseCase(target.productId).dataOrNull() == true) MainEvent.NavigateToProduct(target.productId) else null
                is BannerTarget.Category ->
                    if (categoryExistUseCase(target.categoryId).dataOrNull() == true) {
                        MainEvent.NavigateToCategory(target.categoryId, target.name)
                    } else null
                else -> null
            }
            emitEvent(event ?: MainEvent.ShowAvailableSoon)
        }
    }

    fun onFlashBannerClicked(target: BannerTarget?, flashSale: FlashSalePresentation?) {
        // Sends the select-promotion analytics event, always at index 0, and only when a sale is
        // given. Navigation then goes through the same existence check as any banner.
        flashSale?.let { sendEventSelectPromotion(PromotionEventParams(it.promotionId, it.promotionName, it.creativeName), 0) }
        onBannerClicked(target)
    }

    // Used when navigation to a target fails, so it shows the same "available soon" result as an
    // unknown target.
    fun onTargetError() = emitEvent(MainEvent.ShowAvailableSoon)

    fun onViewPromotion(items: List<MenuItemPresentation>) =
        sendEventViewPromotion(items.map { PromotionEventParams(it.promotionId, it.promotionName, it.creativeName) })

    // A missing index is reported as 0.
    fun onSelectPromotion(item: MenuItemPresentation, index: Int?) =
        sendEventSelectPromotion(PromotionEventParams(item.promotionId, item.promotionName, item.creativeName), index ?: 0)

    /** Asked once: the sheet does not open by itself again. */
    fun onSectorSheetShown() {
        // Clears the flag first so the sheet does not reopen, then records through the delegate
        // that it was shown.
        _showSectorSheet.value = false
        onAddressSheetShown()
    }

    private companion object {
        /**
         * Passed with every recommendations request to identify this feed.
         */
        const val RECOMMENDATION_ID = "home-app"
        /**
         * One second. Used both as the ms-to-s divisor and as the tick delay.
         */
        const val MILLIS = 1000L
        const val HOUR = 3600
        const val MINUTE = 60
    }
}
