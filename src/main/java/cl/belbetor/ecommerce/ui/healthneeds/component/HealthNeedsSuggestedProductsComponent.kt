/*
 * Draws a suggested-products card whose title, subtitle and item row sit in a column on a light
 * background, inside a box padded from the start and top, followed by a bottom spacer. Nothing
 * comes in as a parameter, so the strings are fixed resources and the row always holds three
 * identical item calls.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.chromeWhiteLight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal150
import cl.belbetor.ecommerce.ui.theme.normal175
import cl.belbetor.ecommerce.ui.theme.primaryGreenDark
import cl.belbetor.ecommerce.ui.theme.poppins
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.textMedium
import cl.belbetor.ecommerce.ui.theme.textNormalLarge
import cl.belbetor.ecommerce.ui.theme.twoDp

@Composable
fun HealthNeedsSuggestedProductsComponent() {

    // This outer padding lies outside the coloured column, so it shows as a gap around the card
    // rather than inside it.
    Box(modifier = Modifier.padding(start = normal100).padding(top = normal100)) {
        // Only the two start corners are rounded, so the card reads as flush with the end edge;
        // background comes before padding, so the vertical padding stays inside the colour.
        Column(modifier = Modifier.background(color = chromeWhiteLight, shape = RoundedCornerShape(
                topStart = normal150,
                bottomStart = normal150))
            .padding(top= normal100, bottom = normal175),
            verticalArrangement = Arrangement.Top) {
            Text(
                stringResource(R.string.health_needs_suggested_products_title),
                modifier = Modifier.padding(start= normal100, bottom = twoDp),
                color = primaryGreenDark,
                fontSize = textNormalLarge,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppins
            )

            Text(
                stringResource(R.string.health_needs_suggested_products_subtitle),
                modifier = Modifier.padding(start= normal100, bottom = small100),
                fontSize = textMedium,
                fontFamily = poppins
            )

            // The start content padding matches the texts' normal100 start padding, lining up the
            // first item with them while letting scrolled items reach the card's edge.
            LazyRow(contentPadding = PaddingValues(start = normal100), horizontalArrangement = Arrangement.spacedBy(
                normal100)
            ) {
                // The count is fixed at three, and the index is unused, so every cell gets the
                // same parameterless item.
                items(3) {
                    HealthNeedsSuggestedProductItem()
                }
            }
        }
    }
    // The spacer sits after the Box, not inside it, so its normal150 height applies in whatever
    // layout the caller places this composable in.
    Spacer(modifier = Modifier.padding(bottom = normal150))

}
