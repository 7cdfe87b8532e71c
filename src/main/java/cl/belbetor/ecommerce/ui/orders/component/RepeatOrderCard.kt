/*
 * Shows a "buy again" control in one of two layouts, picked by the public RepeatOrderCard from its
 * isFillWidth flag: a wide Box with the label at the start and the reload icon at the end, or a
 * compact Column with the icon above the label. Both layouts take the same modifier and callback,
 * and isEnabled decides whether the whole area responds to taps.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.breakLine
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * Wide layout: both children sit in one Box and are placed by their own align values, the label at
 * CenterStart and the icon at CenterEnd, each padded by normal100.
 */
@Composable
private fun RepeatOrderBox(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClickBuyAgain: () -> Unit
) {
    Box(
        modifier = modifier
            .clickable(enabled = isEnabled) {
                onClickBuyAgain.invoke()
            }
    ) {

        Image(
            painter = painterResource(R.drawable.ic_reload_cruz_verde),
            contentDescription = null,
            modifier = Modifier
                .padding(all = normal100)
                .align(Alignment.CenterEnd)
        )
        Text(
            text = stringResource(R.string.lbl_repeat_buy),
            modifier = Modifier
                .padding(all = normal100)
                .align(Alignment.CenterStart),
            color = otherColors().secondaryText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

/**
 * Compact layout: the icon and label are centred in both directions inside the Column, so the
 * control stays centred within whatever size the caller's modifier gives it.
 */
@Composable
private fun RepeatOrderColumn(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClickBuyAgain: () -> Unit
) {
    Column(
        modifier = modifier
            .clickable(enabled = isEnabled) {
                onClickBuyAgain.invoke()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_reload_cruz_verde),
            contentDescription = null
        )
        Text(
            text = breakLine(
                text = stringResource(R.string.lbl_repeat_buy)
            ),
            modifier = Modifier.padding(top = small100),
            color = otherColors().secondaryText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

/**
 * Callers get the compact column unless they pass isFillWidth = true.
 */
@Composable
fun RepeatOrderCard(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    isFillWidth: Boolean = false,
    onClickBuyAgain: () -> Unit
) {
    // Both branches pass isEnabled, modifier and onClickBuyAgain through unchanged, so the layout
    // choice alone separates them.
    if (isFillWidth) {
        RepeatOrderBox(
            isEnabled = isEnabled,
            modifier = modifier,
            onClickBuyAgain = onClickBuyAgain
        )
    } else {
        RepeatOrderColumn(
            isEnabled = isEnabled,
            modifier = modifier,
            onClickBuyAgain = onClickBuyAgain
        )
    }
}
