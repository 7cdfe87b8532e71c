/*
 * Builds the home screen's lazy list from a main-menu configuration and the screen's UI states,
 * adding one Compose item per visible section. Instances are function objects, so they can be
 * passed wherever a LazyListScope content block is expected, and invoking one appends the items.
 * The order is fixed: an optional flash-sale banner, an optional inventory error, then either the
 * menu sections or a single loading placeholder. Each menu entry is matched by type to its own
 * item composable and followed by a turn-info item carrying the entry's index. The MutableState
 * flags and pager states are shared with the child items, so their changes outlive any single
 * item.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/**
 * Function that draws a lazy column with all of the items from a
 * main menu configuration.
 */
internal class MainScreenLazyColumnContent(
    private val menuUiState: MainMenuUiState,
    private val countdownUiState: CountdownUiState,
    private val inventoryState: InventoryUiState,
    private val onFlashBannerClicked: (BannerTarget, FlashSalePresentation) -> Unit,
    private val isGuestUser: Boolean,
    private val productRecommendations: RecommendationUiState,
    private val carouselBannerPageState: PagerState,
    private val hasViewedHomeMainBanner: MutableState<Boolean>,
    private val onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    private val onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val onTargetError: (Exception) -> Unit,
    private val serviceIsRunning: Boolean,
    private val onSelectContent: (String) -> Unit,
    private val navigateToLoginRegister: (String) -> Unit,
    private val showDialogState: MutableState<Boolean>,
    private val hasViewedHomeTopHorizontal: MutableState<Boolean>,
    private val hasViewedHomeBottomHorizontal: MutableState<Boolean>,
    private val carouselHealthNeedsBannerPageState: PagerState,
    private val hasViewedHomeVertical: MutableState<Boolean>,
    private val navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    private val basketUiState: BasketUiState,
    private val debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    private val debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    private val turnInfoStatus: TurnUiState,
    private val orderUiState: ActiveOrderUiState,
    private val navigateToTurnomaticDetail: () -> Unit,
    private val navigateToDetailOrder: (String) -> Unit
) : (LazyListScope) -> Unit {

    // Appends items in call order, so the order of these blocks is the on-screen order. None of
    // the items is given a key, so the list tells them apart by position only.
    override fun invoke(lazyColumn: LazyListScope) {
        // The banner needs a flash sale and an active countdown. A sale whose countdown is
        // inactive shows nothing, and so does an active countdown with no sale.
        if ((menuUiState.flashSale != null &&
                countdownUiState.isActive)
        ) {
            lazyColumn.item {
                FlashSaleBanner(
                    menuUiState = menuUiState,
                    countdownUiState = countdownUiState,
                    onFlashBannerClicked = onFlashBannerClicked
                )
            }
        }

        // This check runs before the loading check, so the inventory error can appear above the
        // loading placeholder as well as above the menu sections.
        if (inventoryState.isError) {
            lazyColumn.item {
                InventoryErrorItem(
                    isGuestUser = isGuestUser
                )
            }
        }

        // While loading, the menu list is never read and only the placeholder is added. Flash-sale
        // and error items are still added above it if their own conditions hold.
        if (!menuUiState.isLoading) {
            // The index counts menu entries, not list items. An entry can add zero, one or two
            // items before its turn-info item, so the index is not the item's position in the
            // column.
            menuUiState.menu.forEachIndexed { index, item ->
                when (item) {
                    is MainMenuPresentation.MainBanner -> {
                        // The main-banner flag is also passed to the health-needs banner below, so
                        // the two sections share one viewed state.
                        lazyColumn.item {
                            MainBannerItem(
                                item = item,
                                carouselBannerPageState = carouselBannerPageState,
                                hasViewedHomeMainBanner = hasViewedHomeMainBanner,
                                onViewPromotion = onViewPromotion,
                                onSelectPromotion = onSelectPromotion,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                onTargetError = onTargetError
                            )
                        }
                    }
                    is MainMenuPresentation.HorizontalCards -> {
                        lazyColumn.item {
                            HorizontalCardsItem(
                                item = item,
                                serviceIsRunning = serviceIsRunning,
                                onSelectContent = onSelectContent,
                                isGuestUser = isGuestUser,
                                navigateToLoginRegister = navigateToLoginRegister,
                                navigateTo = navigateTo,
                                onBannerClicked = onBannerClicked,
                                navigateToWebView = navigateToWebView,
                                onTargetError = onTargetError,
                                showDialogState = showDialogState,
                                navigateToTurnMap = navigateToTurnMap
                            )
                        }
                    }
                    is MainMenuPresentation.BannerCards -> {
                        // Both the top and bottom horizontal viewed flags are passed together with
                        // the entry's menu index. This lets the same section type appear at
                        // different positions in the menu.
                        lazyColumn.item {
                            BannerCardsItem(
                                menuIndex = index,
                                hasViewedHomeTopHorizontal = hasViewedHomeTopHorizontal,
                                hasViewedHomeBottomHorizontal = hasViewedHomeBottomHorizontal,
                                item = item,
                                onViewPromotion = onViewPromotion,
                                onSelectPromotion = onSelectPromotion,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                showDialogState = showDialogState
                            )
                        }
                    }
                    is MainMenuPresentation.HealthNeedsBanner -> {
                        lazyColumn.item {
                            HealthNeedsBannerItem(
                                mainMenu = item,
                                carouselHealthNeedsBannerPageState = carouselHealthNeedsBannerPageState,
                                hasViewedHomeMainBanner = hasViewedHomeMainBanner,
                                onViewPromotion = onViewPromotion,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                onTargetError = onTargetError
                            )
                        }
                    }
                    is MainMenuPresentation.TupleRow -> {
                        // The shared dialog state is passed here under the parameter name
                        // showDialog rather than showDialogState.
                        lazyColumn.item {
                            TupleRowItem(
                                mainMenu = item,
                                hasViewedHomeVertical = hasViewedHomeVertical,
                                onViewPromotion = onViewPromotion,
                                onSelectPromotion = onSelectPromotion,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                showDialog = showDialogState
                            )
                        }
                    }
                    is MainMenuPresentation.Recommendations -> {
                        // The recommendation result is read once, when the list is built. Both
                        // items below capture this value and do not re-read the UI state.
                        val recommendationsPresentation =
                            productRecommendations.recommendationResult

                        // If the result is null, its product list is null, or the list is empty,
                        // neither the title nor the products are added. The section then adds
                        // nothing before its turn-info item. When this test passes, the captured
                        // result is non-null.
                        if (!recommendationsPresentation?.products.isNullOrEmpty()) {
                            lazyColumn.item {
                                RecommendationsTitleItem(
                                    mainMenu = item
                                )
                            }

                            // The products row gets the basket and inventory states so that each
                            // product can show cart quantity and stock. It also gets the debounced
                            // callbacks for adding to the cart and changing quantity.
                            lazyColumn.item {
                                RecommendationsProductsItem(
                                    productRecommended = recommendationsPresentation,
                                    navigateToDetail = navigateToDetail,
                                    basketUiState = basketUiState,
                                    debounceAddToCartSnackBar = debounceAddToCartSnackBar,
                                    debounceUpdateQuantity = debounceUpdateQuantity,
                                    inventoryState = inventoryState
                                )
                            }
                        }
                    }
                    is MainMenuPresentation.GuestUserButton -> {
                        // Signed-in users never see this button, even if the menu includes it.
                        if (isGuestUser) {
                            // Only the first menu item of the entry is used. If the entry's item
                            // list is empty, no button is added.
                            item.menuItems.firstOrNull()?.let {
                                lazyColumn.item {
                                    GuestUserButtonItem(
                                        item = it,
                                        navigateToLoginRegister = navigateToLoginRegister
                                    )
                                }
                            }
                        }
                    }
                }

                // This runs after every menu entry, whatever its type. For a menu of MainBanner,
                // Recommendations with no products, and GuestUserButton for a signed-in user, the
                // list gets MainBannerItem followed by turn-info items with indexes 0, 1 and 2.
                lazyColumn.item {
                    TurnInfoItem(
                        turnInfoStatus = turnInfoStatus,
                        orderUiState = orderUiState,
                        index = index,
                        navigateToTurnomaticDetail = navigateToTurnomaticDetail,
                        navigateToDetailOrder = navigateToDetailOrder
                    )
                }
            }
        } else {
            // The main carousel's pager state is passed to the placeholder, so the placeholder and
            // the later main banner use the same pager state.
            lazyColumn.item {
                LoadingItem(
                    carouselBannerPageState = carouselBannerPageState
                )
            }
        }
    }
}
