/*
 * Draws the cost block of the assisted-shopping page from one MenuItemPresentation: the item's
 * name as a heading, a short thick accent line under it, the description, and a card that lists
 * the sub-elements' names. Only the name, description and sub-elements are read, and nothing here
 * is clickable.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.dividerWidth
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normalElevation
import cl.belbetor.ecommerce.ui.theme.onyxBlack
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.priceDarkOrange
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small120
import cl.belbetor.ecommerce.ui.theme.threeDp

/**
 * The cost of the assisted-shopping service: the item's name as title with the short accent
 * divider, its description, then a card with one line per sub-element (its conditions).
 */
@Composable
fun AssistedCostService(modifier: Modifier = Modifier, menuItemPresentation: MenuItemPresentation) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = menuItemPresentation.name,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.h2
        )
        // The line is fixed at dividerWidth, not the full width. The clip rounds its ends with the
        // theme's small shape, and threeDp sets its thickness.
        Divider(
            modifier = Modifier
                .width(dividerWidth)
                .clip(MaterialTheme.shapes.small),
            color = otherColors().headerLine,
            thickness = threeDp
        )
        // A null description becomes an empty Text, which still takes its vertical padding.
        Text(
            text = menuItemPresentation.description.orEmpty(),
            modifier = Modifier.padding(vertical = small100),
            color = onyxBlack,
            style = MaterialTheme.typography.body1
        )
        // A null sub-element list counts as empty, and with no conditions the card is skipped
        // entirely, so an empty card never shows.
        val conditions = menuItemPresentation.subElements.orEmpty()
        if (conditions.isNotEmpty()) {
            Card(shape = RoundedCornerShape(normal100), elevation = normalElevation) {
                Column(modifier = Modifier.padding(small120)) {
                    conditions.forEach {
                        // Only each condition's name is drawn; its description and target are not
                        // used.
                        Text(
                            text = it.name,
                            color = priceDarkOrange,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }
        }
    }
}
