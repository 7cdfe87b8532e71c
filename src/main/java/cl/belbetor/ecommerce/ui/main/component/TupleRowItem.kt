/*
 * Renders a menu entry's items as a row of images in a lazy list and turns image clicks into
 * navigation. Promotion view and select events and the viewed flag pass straight to TupleRowImage.
 * Clicks go through a remembered lambda that delegates to bannerClickHandler. When navigation
 * fails, the shared showDialog state is set to true and the exception is not passed on.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

@Composable
fun LazyItemScope.TupleRowItem(
    mainMenu: MainMenuPresentation,
    hasViewedHomeVertical: MutableState<Boolean>,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    navigateTo: (route: String, onError: (Exception) -> Unit) -> Unit,
    showDialog: MutableState<Boolean>,
) {
    val items = mainMenu.menuItems
    // The lambda is rebuilt only when a captured callback or showDialog changes. Its navigateTo
    // binds the clicked target and ignores the exception, only raising the dialog flag.
    val onBannerClickedHandler = remember(
        onBannerClicked,
        navigateToTurnMap,
        navigateToWebView,
        navigateTo,
        showDialog
    ) {
        { target: String, name: String ->
            bannerClickHandler(
                target = target,
                name = name,
                onBannerClicked = onBannerClicked,
                navigateToTurnMap = navigateToTurnMap,
                navigateToWebView = navigateToWebView,
                navigateTo = { navigateTo(target) { showDialog.value = true } }
            )
        }
    }
    TupleRowImage(
        tupleItems = items,
        hasViewedState = hasViewedHomeVertical,
        onViewPromotions = onViewPromotion,
        onSelectPromotion = onSelectPromotion,
        onClick = onBannerClickedHandler
    )
}
