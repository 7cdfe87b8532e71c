/*
 * Shows up to two promotion items side by side as clickable, rounded images and reports them as
 * viewed once per caller-held flag. Items past index 1 are ignored, and a missing item just leaves
 * its column out. Clicks call onClick before onSelectPromotion.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal125
import cl.belbetor.ecommerce.ui.theme.small120
import coil.compose.rememberImagePainter

/**
 * Renders two promotion items as a dual-column row.
 */
@Composable
fun TupleRowImage(
    tupleItems: List<MenuItemPresentation>,
    hasViewedState: MutableState<Boolean>,
    onViewPromotions: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    onClick: (String, String) -> Unit
) {
    // Keyed on the flag's value, so the effect runs again after it sets the flag to true; the
    // guard below then skips the second run. Because the caller owns the flag, passing a fresh
    // false state reports the items again.
    LaunchedEffect(hasViewedState.value) {
        if (!hasViewedState.value) {
            // Each present item is sent in its own one-element list, so two items mean two calls.
            // With an empty list no call is made, but the flag is still set.
            tupleItems.getOrNull(0)?.let { item -> onViewPromotions(listOf(item)) }
            tupleItems.getOrNull(1)?.let { item -> onViewPromotions(listOf(item)) }
            hasViewedState.value = true
        }
    }

    // Both present columns take weight 1 and share the width equally. With only one item, that
    // single column takes the whole padded width.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = normal125, vertical = 0.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(small120)
    ) {
        // Column 1
        tupleItems.getOrNull(0)?.let { item ->
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.BottomStart
            ) {
                // An aspect ratio of 0.86 is width over height, so a 172dp-wide image is laid out
                // 200dp tall.
                Image(
                    painter = rememberImagePainter(
                        data = item.image
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // The click passes the item's target and then its name, and only after
                            // that reports the selection with column index 0.
                            onClick(item.target, item.name)
                            onSelectPromotion(item, 0)
                        }
                        .aspectRatio(0.86f)
                        .clip(RoundedCornerShape(normal100))
                )
            }
        }

        // Column 2
        tupleItems.getOrNull(1)?.let { item ->
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Same as the first column, but the selection is reported with index 1.
                Image(
                    painter = rememberImagePainter(
                        data = item.image
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            onClick(item.target, item.name)
                            onSelectPromotion(item, 1)
                        }
                        .aspectRatio(0.86f)
                        .clip(RoundedCornerShape(normal100))
                )
            }
        }
    }
}
