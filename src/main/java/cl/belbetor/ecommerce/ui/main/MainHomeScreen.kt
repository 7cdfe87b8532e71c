/*
 * Builds the Main tab. MainHomeScreen collects MainViewModel's state flows and starts the basket,
 * notification and address loads once per view model. It also forwards one-shot MainEvents to the
 * callbacks in MainHomeNavigation. The region and commune sheet opens either from the top bar's
 * address action or when the view model raises showSectorSheet, and the choices made in it go back
 * to the view model. MainScreenContent draws the feed, and the add-to-cart snackbar is layered
 * over it.
 */
package cl.belbetor.ecommerce.ui.main

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.ui.cart.component.AddToCartSnackBar
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.ui.base.entities.AddressCustomerPresentation
import cl.belbetor.ecommerce.ui.common.sector.component.GreenSectorSheetContent
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.main.component.MainScreenContent
import cl.belbetor.ecommerce.ui.main.event.MainEvent
import cl.belbetor.ecommerce.ui.main.viewmodel.MainViewModel
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.ExperimentalPagerApi
import kotlinx.coroutines.launch

/** What the home feed leads to. */
class MainHomeNavigation(
    val openDrawer: () -> Unit,
    val navigateToSearch: () -> Unit,
    val navigateTo: (String, ((Exception) -> Unit)?) -> Unit,
    val navigateToDetail: (String, RecommendationAnalytic?) -> Unit,
    val navigateToCategory: (String, String) -> Unit,
    val navigateToWebView: (WebViewParams) -> Unit,
    val navigateToLoginRegister: (String) -> Unit,
    val navigateToCart: () -> Unit,
    val navigateToAddresses: () -> Unit = {},
    val navigateToDetailOrder: (String) -> Unit = {},
    val navigateToNotification: () -> Unit = {},
    val navigateToTurnMap: () -> Unit = {},
)

/** The Main tab: the home feed with its header, and the region / commune sheet. */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun MainHomeScreen(navigation: MainHomeNavigation, viewModel: MainViewModel = hiltViewModel()) {
    // Each collectAsState below recomposes the screen when its flow emits. This composable only
    // reads these values and never writes them.
    val menu by viewModel.menuUiState.collectAsState()
    val refresh by viewModel.refreshUiState.collectAsState()
    val countdown by viewModel.countdownUiState.collectAsState()
    val recommendations by viewModel.productRecommendations.collectAsState()
    val orders by viewModel.orderUiState.collectAsState()
    val turn by viewModel.turnUiState.collectAsState()
    val basket by viewModel.basketUiState.collectAsState()
    val addedToCart by viewModel.showAddToCartSnackBar.collectAsState()
    // Keyed on the view model, so the basket is initialised once per view model instance and not
    // on every recomposition.
    LaunchedEffect(viewModel) { viewModel.initBasket() }
    val inventory by viewModel.inventoryStatus.collectAsState()
    val serviceIsRunning by viewModel.serviceStatus.collectAsState()
    val tooltip by viewModel.isVisibleTooltip.collectAsState()
    val zones by viewModel.zonesUiState.collectAsState()
    val zoneSelected by viewModel.zoneSelectedUiState.collectAsState()
    val showSectorSheet by viewModel.showSectorSheet.collectAsState()
    val address by viewModel.currentAddress.collectAsState()
    val isLoadingAddress by viewModel.isLoadingAddress.collectAsState()
    val notifications by viewModel.notificationUiState.collectAsState()
    // Notifications are requested only for registered users. Guests keep whatever
    // notificationUiState starts with.
    LaunchedEffect(viewModel) { if (viewModel.isRegisteredUser()) viewModel.loadNotifications() }
    // Starts hidden. Both openSector and the showSectorSheet effect below reveal it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Used as the top bar's add-address action. show() suspends, so it must run in a coroutine.
    val openSector: () -> Unit = { scope.launch { sheetState.show() } }
    // Kept in local composition state rather than in the view model, so it resets whenever this
    // composable leaves composition.
    var availableSoon by remember { mutableStateOf(false) }

    // Both confirm and dismiss clear the flag, which removes the dialog on the next recomposition.
    if (availableSoon) {
        GreenCrossDialog(
            dialogMessage = stringResource(R.string.functionality_available_soon),
            onConfirmClick = { availableSoon = false },
            onDismissRequest = { availableSoon = false },
        )
    }

    LaunchedEffect(viewModel) {
        // Collects for as long as this view model is the key. Product events open the detail
        // screen with no recommendation analytic, and category events pass both the id and the
        // name.
        viewModel.event.collect { event ->
            when (event) {
                is MainEvent.NavigateToProduct -> navigation.navigateToDetail(event.productId, null)
                is MainEvent.NavigateToCategory -> navigation.navigateToCategory(event.categoryId, event.name)
                // Only raises the local flag. The dialog above renders from that flag.
                MainEvent.ShowAvailableSoon -> availableSoon = true
            }
        }
    }
    LaunchedEffect(viewModel) {
        // Addresses are loaded only for registered users, and only once per view model.
        if (viewModel.isRegisteredUser()) viewModel.onLoadAddresses()
    }
    // Restarts each time showSectorSheet changes. Only a change to true opens the sheet, and a
    // change to false does nothing.
    LaunchedEffect(showSectorSheet) {
        if (showSectorSheet) {
            sheetState.show()
            // Reported only after show() returns, and show() suspends until the sheet has finished
            // animating in.
            viewModel.onSectorSheetShown()
        }
    }

    // Close, save and the address action each hide the sheet in a coroutine. Saving stores the
    // chosen district before hiding, and the address action navigates without waiting for the hide
    // to finish.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            GreenSectorSheetContent(
                zonesUiState = zones,
                zoneSelectedUiState = zoneSelected,
                isRegisteredUser = viewModel.isRegisteredUser(),
                showAddMyAddress = viewModel.isRegisteredUser(),
                onClose = { scope.launch { sheetState.hide() } },
                onSaveDistrict = { name ->
                    viewModel.onSaveDistrict(name)
                    scope.launch { sheetState.hide() }
                },
                onNavigateAddress = {
                    scope.launch { sheetState.hide() }
                    navigation.navigateToAddresses()
                },
                onChangeState = viewModel::onChangeState,
                onChangeDistrict = viewModel::onChangeDistrict,
            )
        },
    ) {
        // The fallback applies only when an inventory is known. For example, district
        // "Providencia" with inventory "Santiago" gives the id "Providencia" and the text
        // "Providencia, Santiago". With no inventory, the id is empty and the address is null. A
        // null order code is dropped rather than navigated.
        MainScreenContent(
            // the customer's current address, else the district chosen on the device
            currentAddressId = address?.id ?: inventory.inventory?.let { zoneSelected.district?.name }.orEmpty(),
            currentAddress = address ?: inventory.inventory?.let { current ->
                zoneSelected.district?.let { AddressCustomerPresentation(it.id, "${it.name}, ${current.name}") }
            },
            isLoadingAddress = isLoadingAddress,
            basketUiState = basket,
            listNotifications = notifications,
            inventoryState = inventory,
            menuUiState = menu,
            refreshUiState = refresh,
            turnInfoStatus = turn,
            orderUiState = orders,
            countdownUiState = countdown,
            productRecommendations = recommendations,
            serviceIsRunning = serviceIsRunning,
            isVisibleTooltip = tooltip,
            isGuestUser = viewModel.isGuestUser,
            onAddAddressClick = openSector,
            navigateToSearch = navigation.navigateToSearch,
            navigateToCart = navigation.navigateToCart,
            navigateToNotification = navigation.navigateToNotification,
            navigateTo = navigation.navigateTo,
            navigateToTurnMap = navigation.navigateToTurnMap,
            navigateToDetailOrder = { code -> code?.let(navigation.navigateToDetailOrder) },
            navigateToTurnomaticDetail = navigation.navigateToTurnMap,
            openDrawer = navigation.openDrawer,
            navigateToDetail = { id, analytic -> navigation.navigateToDetail(id, analytic) },
            navigateToWebView = navigation.navigateToWebView,
            onBannerClicked = viewModel::onBannerClicked,
            onFlashBannerClicked = viewModel::onFlashBannerClicked,
            onViewPromotion = viewModel::onViewPromotion,
            onSelectPromotion = viewModel::onSelectPromotion,
            onSelectContent = { viewModel.sendEventSelectContent(it) },
            debounceAddToCartSnackBar = viewModel::debounceAddToCartSnackBar,
            debounceUpdateQuantity = viewModel::debounceUpdateQuantity,
            onTooltipClick = viewModel::onTooltipClick,
            navigateToLoginRegister = navigation.navigateToLoginRegister,
            onTargetError = { viewModel.onTargetError() },
            onSwipeRefresh = viewModel::onSwipeRefresh,
        )
        // Placed after the feed in the sheet's body, so it is drawn over it. It links to the cart
        // and is dismissed through the view model.
        AddToCartSnackBar(addedToCart, navigation.navigateToCart, viewModel::hideAddToCartSnackBar)
    }
}
