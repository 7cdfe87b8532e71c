/*
 * Shows an informational panel in place of stock results: an icon, a gap and a centered message,
 * stacked and centered in the given box. Only the modifier can be set by the caller.
 */
package cl.belbetor.ecommerce.ui.querystock.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.bannerMinImageHeight
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

@Composable
fun WithoutQueryStock(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Column's own Center alignment overrides the Box's TopStart default, so the content
        // sits in the middle.
        Column(
            modifier = Modifier
                .padding(normal100)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is a square whose side is bannerMinImageHeight.
            Image(
                painter = painterResource(id = R.drawable.ic_look_stock),
                contentDescription = null,
                modifier = Modifier.size(bannerMinImageHeight)
            )
            Spacer(modifier = Modifier.size(large100))
            // The two padding calls add up to normal100 on each side and below. This comes on top
            // of the Column's normal100 padding.
            Text(
                text = stringResource(R.string.lbl_query_stock_limit_products),
                modifier = Modifier
                    .padding(horizontal = normal100)
                    .padding(bottom = normal100),
                color = otherColors().secondaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        }
    }
}
