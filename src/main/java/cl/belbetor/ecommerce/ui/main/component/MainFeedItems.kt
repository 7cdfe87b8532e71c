/*
 * Provides the pieces of the home feed. These are the top bar with its address picker and count
 * badges, and a list wrapper that can prepend an error line before MainScreenLazyColumnContent
 * adds the blocks. There is also an item composable for each block type. Most banner blocks report
 * a promotion view once per shared MutableState flag, report a selection with the item's position,
 * and then route the click through bannerClickHandler with a lambda for generic navigation.
 * Navigation failures go either to onTargetError or to a shared dialog flag, depending on the
 * block.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.base.component.HomeFunctionality
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.base.component.Tooltip
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.component.AddressPicker
import cl.belbetor.ecommerce.ui.home.component.HomeRowOrders
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.shimmer.shimmerBoxEffect
import cl.belbetor.ecommerce.ui.theme.bannerImageHeight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.white
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/** The top bar of the home feed: menu, the delivery address, search, cart and notifications. */
@Composable
fun MainTopAppBar(
    currentAddressId: String,
    address: String,
    isLoadingAddress: Boolean,
    onAddAddressClick: () -> Unit,
    openDrawer: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToNotification: () -> Unit,
    cartQuantity: Int,
    unreadNotifications: Int,
    isVisibleTooltip: Boolean,
    onTooltipClick: () -> Unit,
) {
    // The address picker's x position in root coordinates, with y forced to zero, used to place
    // the tooltip's arrow. It stays at zero until the picker reports its position.
    var arrow by remember { mutableStateOf(IntOffset.Zero) }
    // The column puts the tooltip below the bar instead of overlapping it.
    Column {
    TopAppBar(
        backgroundColor = MaterialTheme.colors.primary,
        navigationIcon = {
            IconButton(onClick = openDrawer) {
                Icon(Icons.Filled.Menu, stringResource(R.string.side_menu_description), tint = white)
            }
        },
        title = {
            AddressPicker(
                inventoryIdAlias = currentAddressId,
                isLoadingAddress = isLoadingAddress,
                direction = address,
                onClick = onAddAddressClick,
                positionArrow = { arrow = IntOffset(it.positionInRoot().x.toInt(), 0) },
            )
        },
        actions = {
            IconButton(onClick = navigateToSearch) {
                Icon(Icons.Filled.Search, stringResource(R.string.lbl_search_products), tint = white)
            }
            IconButton(onClick = navigateToCart) {
                CountBadge(cartQuantity) { Icon(Icons.Filled.ShoppingCart, stringResource(R.string.lbl_cart), tint = white) }
            }
            IconButton(onClick = navigateToNotification) {
                CountBadge(unreadNotifications) {
                    Icon(Icons.Filled.Notifications, stringResource(R.string.lbl_notifications), tint = white)
                }
            }
        },
    )
    // Uses the arrow offset captured from the picker, so the arrow lines up with it once the
    // picker has been positioned.
    if (isVisibleTooltip) Tooltip(arrow, stringResource(R.string.tooltip_address), imageVisible = true, onClick = onTooltipClick)
    }
}

@Composable
private fun CountBadge(count: Int, icon: @Composable () -> Unit) {
    // A badge appears only when count is above zero. For example, 3 shows "3", while 0 or a
    // negative value shows the icon alone.
    BadgedBox(badge = { if (count > 0) Badge { Text(count.toString()) } }) { icon() }
}

/**
 * The feed under the pull-to-refresh: its items come from [MainScreenLazyColumnContent], in the
 * order the content service gives the blocks.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SwipeRefreshContent(
    menuUiState: MainMenuUiState,
    countdownUiState: CountdownUiState,
    inventoryUiState: InventoryUiState,
    onClickFlashSale: (BannerTarget?, FlashSalePresentation?) -> Unit,
    isGuest: Boolean,
    recommendations: RecommendationUiState,
    carouselBannerPageState: PagerState,
    hasViewedHomeMainBanner: MutableState<Boolean>,
    onViewDynamicContent: (List<MenuItemPresentation>) -> Unit,
    onSelectDynamicContent: (MenuItemPresentation, Int?) -> Unit,
    bannerClickAction: (BannerTarget?) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    navigateTo: (String, ((Exception) -> Unit)?) -> Unit,
    onTargetError: (Exception) -> Unit,
    isServiceRunning: Boolean,
    onSelectContent: (String?) -> Unit,
    navigateToLoginRegister: (String) -> Unit,
    showDialog: MutableState<Boolean>,
    hasViewedTopHorizontal: MutableState<Boolean>,
    hasViewedBottomHorizontal: MutableState<Boolean>,
    hasViewedHomeVertical: MutableState<Boolean>,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    basketUiState: BasketUiState,
    debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    healthNeedsBannerState: PagerState,
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    navigateToTurnomaticDetail: () -> Unit,
    navigateToOrderDetail: (String?) -> Unit,
) {
    // Returns a function that adds the block items to a list scope. The arguments are positional,
    // so they must follow that function's parameter order, which differs from this one's:
    // healthNeedsBannerState comes before hasViewedHomeVertical.
    val feed = MainScreenLazyColumnContent(
        menuUiState, countdownUiState, inventoryUiState, onClickFlashSale, isGuest, recommendations,
        carouselBannerPageState, hasViewedHomeMainBanner, onViewDynamicContent, onSelectDynamicContent,
        bannerClickAction, navigateToTurnMap, navigateToWebView, navigateTo, onTargetError, isServiceRunning,
        onSelectContent, navigateToLoginRegister, showDialog, hasViewedTopHorizontal, hasViewedBottomHorizontal,
        healthNeedsBannerState, hasViewedHomeVertical, navigateToDetail, basketUiState, debounceAddToCartSnackBar,
        debounceUpdateQuantity, turnInfoStatus, orderUiState, navigateToTurnomaticDetail, navigateToOrderDetail,
    )
    LazyColumn(Modifier.fillMaxSize()) {
        // On a menu error the message comes first, and whatever blocks the feed yields still
        // follow it.
        if (menuUiState.isError) {
            item {
                Text(
                    stringResource(R.string.home_menu_error),
                    Modifier.fillMaxWidth().padding(normal100),
                    style = MaterialTheme.typography.body1,
                    color = otherColors().secondaryText,
                )
            }
        }
        // Adds the block items to this list's scope, after the optional error line.
        feed(this)
    }
}

/** The flash sale's banner with its countdown; it opens the sale's target. */
@Composable
internal fun LazyItemScope.FlashSaleBanner(
    menuUiState: MainMenuUiState,
    countdownUiState: CountdownUiState,
    onFlashBannerClicked: (BannerTarget, FlashSalePresentation) -> Unit,
) {
    // Renders nothing at all when there is no flash sale.
    val sale = menuUiState.flashSale ?: return
    // The click builds a BannerTarget from the sale's target and name and passes the sale along
    // with it.
    Card(
        Modifier.fillMaxWidth().padding(normal100)
            .clickable { onFlashBannerClicked(BannerTarget.fromTargetId(sale.target, sale.name), sale) },
        backgroundColor = MaterialTheme.colors.secondary,
    ) {
        Column(Modifier.padding(normal100)) {
            Text(sale.name, style = MaterialTheme.typography.h3, color = white)
            Text(sale.discount, style = MaterialTheme.typography.subtitle1, color = white)
            // The text changes only when countdownUiState changes, because this item keeps no
            // timer of its own.
            Text(stringResource(R.string.flash_sale_ends_in, countdownUiState.remaining), style = MaterialTheme.typography.body2, color = white)
        }
    }
}

/** The inventory of the customer's district could not be known. */
@Composable
internal fun LazyItemScope.InventoryErrorItem(isGuestUser: Boolean) {
    // Guests and signed-in customers get different wording.
    Text(
        stringResource(if (isGuestUser) R.string.inventory_error_guest else R.string.inventory_error),
        Modifier.fillMaxWidth().padding(normal100),
        style = MaterialTheme.typography.body2,
        color = otherColors().secondaryText,
    )
}

/** The banners carousel at the top of the feed. */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun LazyItemScope.MainBannerItem(
    item: MainMenuPresentation.MainBanner,
    carouselBannerPageState: PagerState,
    hasViewedHomeMainBanner: MutableState<Boolean>,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    navigateTo: (String, (Exception) -> Unit) -> Unit,
    onTargetError: (Exception) -> Unit,
) {
    // Reports the carousel's promotions once. The shared flag is set before reporting, so the
    // restart caused by its own change, and any later recomposition, skip the report until
    // something resets it to false.
    LaunchedEffect(hasViewedHomeMainBanner.value) {
        if (!hasViewedHomeMainBanner.value) {
            hasViewedHomeMainBanner.value = true
            onViewPromotion(item.menuItems)
        }
    }
    // One page per banner. The page index is also the position sent with the selection.
    HorizontalPager(count = item.menuItems.size, state = carouselBannerPageState, modifier = Modifier.fillMaxWidth()) { page ->
        val banner = item.menuItems[page]
        // A full-width banner with horizontal padding and the theme's fixed banner height.
        BannerImage(banner, Modifier.padding(horizontal = normal100).fillMaxWidth().height(bannerImageHeight)) {
            // The selection is reported before navigation starts. A failed generic navigation goes
            // to onTargetError.
            onSelectPromotion(banner, page)
            bannerClickHandler(banner.target, banner.name, onBannerClicked, navigateToTurnMap, navigateToWebView) {
                navigateTo(banner.target, onTargetError)
            }
        }
    }
}

/** The functionality cards in a row; a guest is sent to sign in by the ones that need a session. */
@Composable
internal fun LazyItemScope.HorizontalCardsItem(
    item: MainMenuPresentation.HorizontalCards,
    serviceIsRunning: Boolean,
    onSelectContent: (String) -> Unit,
    isGuestUser: Boolean,
    navigateToLoginRegister: (String) -> Unit,
    navigateTo: (String, (Exception) -> Unit) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    onTargetError: (Exception) -> Unit,
    showDialogState: MutableState<Boolean>,
    navigateToTurnMap: () -> Unit,
) {
    // Cards have a fixed width, CARD_WIDTH, and are spaced apart by small100.
    LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(normal100), horizontalArrangement = Arrangement.spacedBy(small100)) {
        // The index is ignored, because these cards report selection through HomeFunctionality's
        // onSelectContent rather than with a position.
        itemsIndexed(item.menuItems) { _, functionality ->
            HomeFunctionality(
                modifier = Modifier.width(CARD_WIDTH),
                functionality = functionality,
                onClick = { target, name ->
                    bannerClickHandler(target, name, onBannerClicked, navigateToTurnMap, navigateToWebView) {
                        // Here a failed navigation only raises the shared dialog flag, and the
                        // exception itself is dropped.
                        navigateTo(target) { showDialogState.value = true }
                    }
                },
                onSelectContent = onSelectContent,
                iconContent = { ImageSvg(functionality.image.orEmpty()) },
            )
        }
    }
}

/** Promotion banners as cards in a row. */
@Composable
internal fun LazyItemScope.BannerCardsItem(
    menuIndex: Int,
    hasViewedHomeTopHorizontal: MutableState<Boolean>,
    hasViewedHomeBottomHorizontal: MutableState<Boolean>,
    item: MainMenuPresentation.BannerCards,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    navigateTo: (String, (Exception) -> Unit) -> Unit,
    showDialogState: MutableState<Boolean>,
) {
    // the blocks above the middle of the feed report as the top row, the others as the bottom one
    val hasViewed = if (menuIndex < 2) hasViewedHomeTopHorizontal else hasViewedHomeBottomHorizontal
    // Uses the same once-only reporting as the main banner, but the flag depends on position. For
    // example, rows at indexes 1 and 4 each report once, while two rows at indexes 0 and 1 share a
    // single report.
    LaunchedEffect(hasViewed.value) {
        if (!hasViewed.value) {
            hasViewed.value = true
            onViewPromotion(item.menuItems)
        }
    }
    // Uses the same padding and spacing as the functionality row.
    LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(normal100), horizontalArrangement = Arrangement.spacedBy(small100)) {
        // Each card is BANNER_CARD_WIDTH wide, and its height is half the width at ratio 2, so
        // 260dp by 130dp.
        itemsIndexed(item.menuItems) { index, banner ->
            BannerImage(banner, Modifier.width(BANNER_CARD_WIDTH).aspectRatio(BANNER_CARD_RATIO)) {
                // The selection carries the card's index within this row, and a failed navigation
                // raises the shared dialog flag.
                onSelectPromotion(banner, index)
                bannerClickHandler(banner.target, banner.name, onBannerClicked, navigateToTurnMap, navigateToWebView) {
                    navigateTo(banner.target) { showDialogState.value = true }
                }
            }
        }
    }
}

/** The health-needs banners carousel; a click hands on the banner's target and name. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HealthNeedsCarouselBanner(
    modifier: Modifier,
    mainMenu: MainMenuPresentation.HealthNeedsBanner,
    carouselHealthNeedsBannerPageState: PagerState,
    hasViewedHomeMainBanner: MutableState<Boolean>,
    onBannerPromotionViewEvent: (List<MenuItemPresentation>) -> Unit,
    onBannerClicked: (String, String) -> Unit,
) {
    // Runs once each time this item enters composition. It reports only when the shared flag is
    // already true and never sets the flag itself.
    LaunchedEffect(Unit) { if (hasViewedHomeMainBanner.value) onBannerPromotionViewEvent(mainMenu.menuItems) }
    // One page per banner, driven by the caller's pager state.
    HorizontalPager(count = mainMenu.menuItems.size, state = carouselHealthNeedsBannerPageState, modifier = modifier) { page ->
        val banner = mainMenu.menuItems[page]
        // Passes the raw target and name upward, leaving the caller's onBannerClicked to resolve
        // them.
        BannerImage(banner, Modifier.padding(normal100).fillMaxWidth().height(bannerImageHeight)) { onBannerClicked(banner.target, banner.name) }
    }
}

/** A banner's image, with its name for accessibility. */
@Composable
private fun BannerImage(banner: MenuItemPresentation, modifier: Modifier, onClick: () -> Unit) {
    // A null image is passed to the painter as an empty string. Both the background and the click
    // area are clipped to the rounded shape.
    Image(
        rememberImagePainter(banner.image.orEmpty()),
        contentDescription = banner.name,
        modifier = modifier.clip(RoundedCornerShape(normal100)).background(otherColors().secondaryButtons).clickable(onClick = onClick),
    )
}

/**
 * Fixed widths for row items: a functionality card is 96dp wide, and a banner card is 260dp wide.
 */
private val CARD_WIDTH = 96.dp
private val BANNER_CARD_WIDTH = 260.dp
private const val BANNER_CARD_RATIO = 2f
