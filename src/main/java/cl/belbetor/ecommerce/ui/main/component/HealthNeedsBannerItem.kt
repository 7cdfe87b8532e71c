/*
 * Renders a lazy-list entry as the health-needs carousel and routes its banner clicks through
 * bannerClickHandler. The caller's callbacks are folded into one (target, name) lambda that the
 * carousel calls on click. In that lambda, navigateTo is bound to the clicked target and to
 * onTargetError, so route failures reach the caller. Pager state and the viewed flag pass through
 * unchanged, so the caller owns them across recompositions.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.PagerState

@Composable
fun LazyItemScope.HealthNeedsBannerItem(
    mainMenu: MainMenuPresentation,
    carouselHealthNeedsBannerPageState: PagerState,
    hasViewedHomeMainBanner: MutableState<Boolean>,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    navigateTo: (route: String, onError: (Exception) -> Unit) -> Unit,
    onTargetError: (Exception) -> Unit,
) {
    // Keyed on every callback it captures, so a new lambda is built only when one of them changes;
    // otherwise the carousel gets the same instance on each recomposition.
    val handler = remember(
        onBannerClicked,
        navigateToTurnMap,
        navigateToWebView,
        navigateTo,
        onTargetError
    ) {
        { target: String, name: String ->
            bannerClickHandler(
                target = target,
                name = name,
                onBannerClicked = onBannerClicked,
                navigateToTurnMap = navigateToTurnMap,
                navigateToWebView = navigateToWebView,
                navigateTo = { navigateTo(target, onTargetError) }
            )
        }
    }

    // The cast throws ClassCastException unless mainMenu is the HealthNeedsBanner variant, so
    // callers must dispatch on type first.
    HealthNeedsCarouselBanner(
        modifier = Modifier.fillMaxWidth(),
        mainMenu = mainMenu as MainMenuPresentation.HealthNeedsBanner,
        carouselHealthNeedsBannerPageState = carouselHealthNeedsBannerPageState,
        hasViewedHomeMainBanner = hasViewedHomeMainBanner,
        onBannerPromotionViewEvent = onViewPromotion,
        onBannerClicked = handler,
    )
}
