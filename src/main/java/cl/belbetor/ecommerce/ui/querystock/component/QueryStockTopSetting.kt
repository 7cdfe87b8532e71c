/*
 * Draws a full-width tappable row with a plus icon and a label, then a thin divider below it. The
 * caller owns all state: enabled both gates the click and switches the icon and text from the
 * theme primary colour to silver, so the row looks and acts disabled together.
 */
package cl.belbetor.ecommerce.ui.querystock.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.defaultSizeToolbar
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small120

/**
 * The caller's modifier goes only to the outer Column, while the Row builds its own, so a modifier
 * passed in does not change the row's height or padding.
 */
@Composable
fun QueryStockTopSetting(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because clickable comes after padding, the tappable area and its ripple sit inside the
        // padding, not across the full toolbar height.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(defaultSizeToolbar)
                .padding(normal100)
                .clickable(
                    enabled = enabled,
                    onClick = onClick
                )
            ,
        ) {
            // No content description is set, and the label beside the icon carries the meaning for
            // screen readers.
            Icon(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = null,
                tint = if (enabled) MaterialTheme.colors.primary else silver
            )
            Spacer(modifier = Modifier.width(small120))
            Text(
                text = stringResource(id = R.string.lbl_add_product),
                color = if (enabled) MaterialTheme.colors.primary else silver,
                style = MaterialTheme.typography.subtitle1
            )
        }
        // The divider sits outside the clickable Row, so taps on it do nothing.
        Divider(
            color = cultured
        )
    }
}
