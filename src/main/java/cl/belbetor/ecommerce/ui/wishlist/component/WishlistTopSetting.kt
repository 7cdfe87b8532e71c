/*
 * Draws the wishlist toolbar row, whose links depend on the selection state passed in. With NONE
 * it shows only an update link at the end; with MARK_ALL it adds a mark link at the start and the
 * end link becomes cancel; any other state shows unmark instead of mark. The component keeps no
 * state: each click only calls back, so the caller must pass a new state in to change the labels.
 */
package cl.belbetor.ecommerce.ui.wishlist.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.defaultSizeToolbar
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.wishlist.model.WishlistStateTopSetting

@Composable
fun WishlistTopSetting(
    modifier: Modifier = Modifier,
    onClickMarkAll: () -> Unit,
    onClickCancel: () -> Unit,
    onClickUnMarkAll: () -> Unit,
    onClickUpdate: () -> Unit,
    stateSetting: WishlistStateTopSetting = WishlistStateTopSetting.NONE,
) {
    // True only for MARK_ALL, so any other state except NONE takes the unmark label and callback.
    val markMode = stateSetting == WishlistStateTopSetting.MARK_ALL
    val isNone = stateSetting == WishlistStateTopSetting.NONE

    // Box stacks its children, so the bottom-aligned divider is drawn over the bottom edge of the
    // toolbar row rather than below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .height(defaultSizeToolbar)
                .padding(normal100)
        ) {
            val (
                markAll,
                updateWish
            ) = createRefs()

            // The mark/unmark link is only shown while a selection mode is active
            if(!isNone) {
                Text(
                    text = stringResource(id = if(markMode) R.string.lbl_mark else R.string.lbl_unmark),
                    modifier = Modifier
                        .constrainAs(markAll) {
                            // Linking both top and bottom to the parent centres the text
                            // vertically within the toolbar height.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }
                        .clickable(
                            enabled = true,
                            onClick = if(markMode) onClickMarkAll else onClickUnMarkAll,
                        ),
                    color = otherColors().linkText,
                    style = MaterialTheme.typography.subtitle1
                )
            }

            // For example, NONE shows the update label wired to onClickUpdate, while MARK_ALL
            // shows the cancel label wired to onClickCancel.
            Text(
                text = stringResource(id = if(isNone) R.string.til_update else R.string.cancel_label),
                modifier = Modifier.constrainAs(updateWish){
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }.clickable(
                    enabled = true,
                    onClick = if(isNone) onClickUpdate else onClickCancel,
                ),
                color = otherColors().linkText,
                style = MaterialTheme.typography.subtitle1
            )
        }

        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = cultured
        )
    }
}
