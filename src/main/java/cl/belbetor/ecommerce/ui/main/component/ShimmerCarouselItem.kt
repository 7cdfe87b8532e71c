/*
 * Shows the main screen's shimmer loading placeholder as a lazy-list item, passing along the
 * carousel pager state.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cl.belbetor.ecommerce.ui.main.shimmerComponent.ShimmerMainScreenContent
import com.google.accompanist.pager.PagerState

@Composable
internal fun LazyItemScope.LoadingItem(
    carouselBannerPageState: PagerState
) {
    ShimmerMainScreenContent(
        carouselBannerPageState = carouselBannerPageState
    )
}
