/*
 * Renders something that looks like a search field: a full-width white rounded row with a search
 * icon and a label. It takes no typed input and only reports taps through onClick. The label
 * defaults to the product-search string resource, and callers can pass another string resource id
 * to change it.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.neutral
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.white

@Composable
fun GreenCrossSearch(onClick: () -> Unit, @StringRes label: Int = R.string.lbl_search_products) {
    // Order matters here. The first padding is an outer margin that lies outside both the
    // clickable area and the white background. The last padding insets the icon and text inside
    // the rounded box.
    val modifier = Modifier
        .padding(start = normal100, end = normal100, bottom = small150)
        .fillMaxWidth()
        .clickable { onClick() }
        .clip(RoundedCornerShape(small150))
        .background(color = white)
        .padding(horizontal = normal100, vertical = small100)

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With a null content description, accessibility services read only the label text.
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            tint = neutral
        )
        Text(
            text = stringResource(id = label),
            modifier = Modifier.padding(horizontal = small100),
            style = MaterialTheme.typography.subtitle1
        )
    }
}
