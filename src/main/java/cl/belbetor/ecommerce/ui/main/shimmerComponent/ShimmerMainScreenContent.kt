/*
 * Draws the home feed's loading placeholder with fixed shapes: a rounded box of banner height
 * above a row of square cards. Each shape is filled by shimmerBoxEffect.
 */
package cl.belbetor.ecommerce.ui.main.shimmerComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.ui.shimmer.shimmerBoxEffect
import cl.belbetor.ecommerce.ui.theme.bannerImageHeight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** The feed's placeholder while its blocks load. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShimmerMainScreenContent(carouselBannerPageState: PagerState) {
    Column(Modifier.fillMaxWidth().padding(normal100), verticalArrangement = Arrangement.spacedBy(normal100)) {
        // clip comes before shimmerBoxEffect, so the shimmer is drawn inside the rounded corners
        // rather than as a full rectangle.
        Box(Modifier.fillMaxWidth().height(bannerImageHeight).clip(RoundedCornerShape(normal100)).shimmerBoxEffect())
        Row(horizontalArrangement = Arrangement.spacedBy(small100)) {
            // Draws SHIMMER_CARDS boxes of SHIMMER_CARD_SIZE each. With the values below, that is
            // 3 squares of 96dp separated by small100, with no scrolling.
            repeat(SHIMMER_CARDS) { Box(Modifier.width(SHIMMER_CARD_SIZE).height(SHIMMER_CARD_SIZE).clip(RoundedCornerShape(small100)).shimmerBoxEffect()) }
        }
    }
}

/**
 * Used for both width and height, so each placeholder card is square.
 */
private val SHIMMER_CARD_SIZE = 96.dp
private const val SHIMMER_CARDS = 3
