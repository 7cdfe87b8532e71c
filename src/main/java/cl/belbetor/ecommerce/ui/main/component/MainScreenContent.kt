/*
 * Builds the home screen and routes taps on home banners. `MainScreenContent` draws a scaffold
 * whose top bar shows the delivery address, the basket count and the unread-notification count.
 * Its body is a swipe-to-refresh area that hands almost every state value and callback down to
 * `SwipeRefreshContent`. The composable owns only a few pieces of UI state: a dialog flag, four
 * "viewed" flags and two carousel pager states. All other state is supplied by the caller.
 * `bannerClickHandler` turns a raw target string into a `BannerTarget` and chooses which
 * navigation callback to run.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.base.component.GreenCrossErrorScaffold
import cl.belbetor.ecommerce.ui.base.component.rememberForeverPagerState
import cl.belbetor.ecommerce.ui.base.entities.AddressCustomerPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.entities.FunctionalitiesEnum
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.notifications.entities.NotificationUiState
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * The composable holds no navigation or cart logic of its own, and every callback is forwarded
 * unchanged. `menuUiState` feeds the content, while `refreshUiState` only drives the refresh
 * spinner.
 */
@ExperimentalMaterialApi
@ExperimentalPagerApi
@Composable
fun MainScreenContent(
    currentAddressId: String,
    currentAddress: AddressCustomerPresentation?,
    isLoadingAddress: Boolean,
    basketUiState: BasketUiState,
    listNotifications: NotificationUiState,
    inventoryState: InventoryUiState,
    menuUiState: MainMenuUiState,
    refreshUiState: MainMenuUiState,
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    countdownUiState: CountdownUiState,
    productRecommendations: RecommendationUiState,
    serviceIsRunning: Boolean,
    isVisibleTooltip: Boolean,
    isGuestUser: Boolean,
    onAddAddressClick: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToNotification: () -> Unit,
    navigateTo: (String, ((Exception) -> Unit)?) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToDetailOrder: (String?) -> Unit,
    navigateToTurnomaticDetail: () -> Unit,
    openDrawer: () -> Unit,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    onBannerClicked: (BannerTarget?) -> Unit,
    onFlashBannerClicked: (BannerTarget?, FlashSalePresentation?) -> Unit,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int?) -> Unit,
    onSelectContent: (String?) -> Unit,
    debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    onTooltipClick: () -> Unit,
    navigateToLoginRegister: (String) -> Unit,
    onTargetError: (Exception) -> Unit,
    onSwipeRefresh: () -> Unit
) {

    // These flags are passed down as `MutableState` objects rather than plain booleans, so
    // `SwipeRefreshContent` can both read and set them. They survive recomposition, but `remember`
    // resets them to false whenever this composable leaves composition.
    val hasViewedHomeMainBanner = remember { mutableStateOf(false) }
    val hasViewedHomeTopHorizontal = remember { mutableStateOf(false) }
    val hasViewedHomeBottomHorizontal = remember { mutableStateOf(false) }
    val hasViewedHomeVertical = remember { mutableStateOf(false) }
    // The same `MutableState` is also handed to `SwipeRefreshContent`, so content below can raise
    // the dialog that this composable draws.
    val showDialog = remember { mutableStateOf(false) }

    // The two carousels get separate pager states built with different keys, and each is passed
    // down under its own parameter.
    val carouselBannerPageState = rememberForeverPagerState(key = "home_main_banner")
    val carouselHealthNeedsBannerPageState = rememberForeverPagerState(key = "home_health_needs_main_banner")

    // Both confirm and dismiss only clear the flag, so the dialog closes with no other effect
    // whichever way the user leaves it.
    if (showDialog.value) {
        GreenCrossDialog(
            dialogMessage = stringResource(id = R.string.functionality_available_soon),
            onConfirmClick = { showDialog.value = false },
            onDismissRequest = { showDialog.value = false }
        )
    }

    // The badge counts are computed here on every recomposition. The notification count includes
    // only entries whose `status` is false. For example, statuses `true`, `false`, `false` give a
    // badge of 2.
    GreenCrossErrorScaffold(topBar = {
        val address = currentAddress?.customAddress ?: run {
            // This fallback runs when there is no `currentAddress` or its `customAddress` is null.
            // A guest sees the add-location prompt, and a signed-in user sees the enter-address
            // prompt.
            if (isGuestUser) {
                stringResource(id = R.string.til_add_ubication)
            } else stringResource(id = R.string.til_enter_address)
        }
        MainTopAppBar(
            currentAddressId,
            address,
            isLoadingAddress,
            onAddAddressClick,
            openDrawer,
            navigateToSearch,
            navigateToCart,
            navigateToNotification,
            basketUiState.productQuantity,
            listNotifications.notifications.filter { !it.status }.size,
            isVisibleTooltip,
            onTooltipClick
        )
    }, content = {

        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = refreshUiState.isLoading),
            onRefresh = onSwipeRefresh
        ) {

            // The spinner's `isRefreshing` value is read from `refreshUiState.isLoading` on each
            // recomposition. A pull calls `onSwipeRefresh`, and the spinner stops only after the
            // caller's state turns `isLoading` off. Several callbacks are renamed on the way down,
            // for example `onViewPromotion` becomes `onViewDynamicContent`.
            SwipeRefreshContent(
                menuUiState = menuUiState,
                countdownUiState = countdownUiState,
                inventoryUiState = inventoryState,
                onClickFlashSale = onFlashBannerClicked,
                isGuest = isGuestUser,
                recommendations = productRecommendations,
                carouselBannerPageState = carouselBannerPageState,
                hasViewedHomeMainBanner = hasViewedHomeMainBanner,
                onViewDynamicContent = onViewPromotion,
                onSelectDynamicContent = onSelectPromotion,
                bannerClickAction = onBannerClicked,
                navigateToTurnMap = navigateToTurnMap,
                navigateToWebView = navigateToWebView,
                navigateTo = navigateTo,
                onTargetError = onTargetError,
                isServiceRunning = serviceIsRunning,
                onSelectContent = onSelectContent,
                navigateToLoginRegister = navigateToLoginRegister,
                showDialog = showDialog,
                hasViewedTopHorizontal = hasViewedHomeTopHorizontal,
                hasViewedBottomHorizontal = hasViewedHomeBottomHorizontal,
                hasViewedHomeVertical = hasViewedHomeVertical,
                navigateToDetail = navigateToDetail,
                basketUiState = basketUiState,
                debounceAddToCartSnackBar = debounceAddToCartSnackBar,
                debounceUpdateQuantity = debounceUpdateQuantity,
                healthNeedsBannerState = carouselHealthNeedsBannerPageState,
                turnInfoStatus = turnInfoStatus,
                orderUiState = orderUiState,
                navigateToTurnomaticDetail = navigateToTurnomaticDetail,
                navigateToOrderDetail = navigateToDetailOrder
            )

        }

    })

}

/**
 * The target id and banner name are resolved together into a `BannerTarget`. Only the `Other` case
 * is routed here, and every other case goes back to the caller through `onBannerClicked`.
 */
internal fun bannerClickHandler(
    target: String,
    name: String,
    onBannerClicked: (BannerTarget) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    navigateTo: () -> Unit
) {

    val bannerTarget = BannerTarget.fromTargetId(target, name)

    if (bannerTarget is BannerTarget.Other) {

        // The branches are checked in order, so a target id that both counts as turnomatic and is
        // a link opens the turn map, not the web view.
        when {
            FunctionalitiesEnum.isTurnomatic(bannerTarget.targetId) -> {
                navigateToTurnMap()
            }
            bannerTarget.isLink -> {

                // The raw target id is used directly as the URL, and the banner name becomes the
                // page's title.
                navigateToWebView(
                    WebViewParams(
                        title = name,
                        url = bannerTarget.targetId
                    )
                )
            }
            else -> {
                // `navigateTo` takes no arguments, so the caller must already have bound whatever
                // destination it needs.
                navigateTo()
            }
        }

    } else {
        // Any `BannerTarget` that is not `Other` goes through this path.
        onBannerClicked(bannerTarget)
    }
}
