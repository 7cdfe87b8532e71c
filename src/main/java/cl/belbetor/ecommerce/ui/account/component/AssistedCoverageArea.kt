/*
 * Renders a coverage-area section as a Compose column: a title, a short accent divider, the item's
 * description, then the item's sub-elements laid out two per row, each shown as a green pin icon
 * beside its name. All content comes from the given title and MenuItemPresentation, and the
 * caller's modifier applies only to the outer column.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.checkstock.component.CardSizeDefault
import cl.belbetor.ecommerce.ui.theme.greenLight
import cl.belbetor.ecommerce.ui.theme.onyxBlack
import cl.belbetor.ecommerce.ui.theme.dividerWidth
import cl.belbetor.ecommerce.ui.theme.imageSuperMini
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.threeDp

@Composable
fun AssistedCoverageArea(title: String, modifier: Modifier = Modifier, menuItemPresentation: MenuItemPresentation) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.h2
        )
        // The divider has the fixed dividerWidth rather than the full column width, and clipping
        // to the small theme shape shapes the corners of the three-dp bar.
        Divider(
            modifier = Modifier
                .width(dividerWidth)
                .clip(MaterialTheme.shapes.small),
            color = otherColors().headerLine,
            thickness = threeDp
        )
        // A null description renders an empty Text, which still takes up its vertical padding.
        Text(
            text = menuItemPresentation.description ?: "",
            modifier = Modifier.padding(vertical = small100),
            color = onyxBlack,
            style = MaterialTheme.typography.body1
        )
        // chunked(2) groups the sub-elements into pairs, so five elements give rows of 2, 2 and 1.
        // A null list renders no rows.
        menuItemPresentation.subElements?.chunked(2)?.forEach { row ->
            Row(
                modifier = Modifier
                    .padding(vertical = small100)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.spacedBy(normal100)
            ) {
                // Each cell has weight 1, so in a pair each takes half of the width left after the
                // normal100 spacing. A lone last cell fills the whole row.
                row.forEach { subMenuItem ->
                    Row(
                        modifier = Modifier
                            .weight(1F),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        // The icon is centered vertically against the name, and small50 horizontal
                        // padding on the text keeps the two apart.
                        CardSizeDefault(
                            modifier = Modifier
                                .size(imageSuperMini),
                            imageVectorId = R.drawable.ic_pin_location,
                            color = greenLight
                        )
                        Text(
                            text = subMenuItem.name,
                            modifier = Modifier.padding(horizontal = small50),
                            color = Color.Black,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }
        }
    }
}
