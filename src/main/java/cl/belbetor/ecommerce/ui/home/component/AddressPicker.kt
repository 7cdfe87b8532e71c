/*
 * Shows a clickable two-row header: a delivery label with the inventory alias, then the address
 * with a yellow dropdown arrow. While isLoadingAddress is true, each text row is replaced by a
 * shimmer placeholder, but the arrow still renders. A tap anywhere in the column calls onClick.
 * The arrow reports its layout coordinates to positionArrow at most once, and only after direction
 * is non-empty. A remembered flag enforces this, flipping after the first report.
 */
package cl.belbetor.ecommerce.ui.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.shimmer.shimmerBoxEffect
import cl.belbetor.ecommerce.ui.theme.addressSkeletonWidth
import cl.belbetor.ecommerce.ui.theme.districtSkeletonWidth
import cl.belbetor.ecommerce.ui.theme.imageIcon
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small175
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.yellow

@Composable
fun AddressPicker(
    modifier: Modifier = Modifier,
    inventoryIdAlias: String,
    isLoadingAddress: Boolean,
    direction: String,
    onClick: () -> Unit,
    positionArrow: (LayoutCoordinates) -> Unit
) {
    // One-shot flag that starts true and persists across recompositions. Nothing resets it when
    // direction changes, so only the first non-empty address triggers a report.
    val state = remember { mutableStateOf(true) }

    // Rebuilt when direction or positionArrow changes so the callback sees current values.
    // Example: the first layout with direction "" reports nothing. A later layout with a non-empty
    // direction reports once, then sets the flag false.
    val onPositioned = remember(state, direction, positionArrow) {
        { layoutCoordinates: LayoutCoordinates ->
            if (state.value && direction.isNotEmpty()) {
                positionArrow(layoutCoordinates)
                state.value = false
            }
        }
    }

    // The click handler sits on the whole column, so both rows and the arrow share one tap target.
    // Only end padding is applied.
    Column(
        modifier = modifier.clickable { onClick() }.fillMaxHeight()
            .padding(start = 0.dp, end = normal100),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            if (!isLoadingAddress) {
                Text(
                    text = stringResource(id = R.string.til_to_receive),
                    style = MaterialTheme.typography.body2,
                    color = otherColors().inverseText,
                    modifier = Modifier.padding(end = small50)
                )
                Text(
                    text = inventoryIdAlias,
                    style = MaterialTheme.typography.body2,
                    color = otherColors().inverseText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                // The placeholder has a fixed width from the theme, so the row keeps a stable size
                // while loading.
                Box(
                    modifier = Modifier
                        .width(districtSkeletonWidth)
                        .height(small100)
                        .shimmerBoxEffect()
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!isLoadingAddress) {
                // fill = false lets a short address take less than its 0.9 share, which keeps the
                // arrow next to the text. A long address is capped at that share and ellipsized on
                // one line.
                Text(
                    text = direction,
                    style = MaterialTheme.typography.h4,
                    color = otherColors().inverseText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(0.9f, false)
                )
            } else {
                Box(
                    modifier = Modifier
                        .width(addressSkeletonWidth)
                        .height(small100)
                        .shimmerBoxEffect()
                        .clip(RoundedCornerShape(small175))
                )
            }
            Spacer(modifier = Modifier.width(small50))
            // The arrow has weight 0.1 against the address's 0.9, so it keeps its space even when
            // the address is long. Its globally positioned coordinates feed the one-shot callback
            // above.
            Icon(
                imageVector = Icons.Rounded.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier
                    .weight(0.1f)
                    .size(imageIcon)
                    .onGloballyPositioned { layoutCoordinates ->
                        onPositioned(layoutCoordinates)
                    },
                tint = yellow
            )
            // A trailing spacer mirrors the gap before the icon, adding space between the arrow
            // and the column's end padding.
            Spacer(modifier = Modifier.width(small50))
        }
    }
}
