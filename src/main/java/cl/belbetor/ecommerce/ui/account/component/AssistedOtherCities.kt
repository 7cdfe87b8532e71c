/*
 * Draws one titled section from a single MenuItemPresentation: a heading, a short rounded rule,
 * the item's description, and then a wrapping row of pill-shaped labels with one label per
 * sub-element name. The title is passed separately from the item, so the caller decides which text
 * sits in the heading. The layout is stateless and has no callbacks, so the labels are for display
 * only.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.dividerWidth
import cl.belbetor.ecommerce.ui.theme.greenLight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.onyxBlack
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.threeDp

@Composable
fun AssistedOtherCities(
    title: String,
    modifier: Modifier = Modifier,
    menuItemPresentation: MenuItemPresentation
) {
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
        // The rule has the fixed width dividerWidth and a thickness of threeDp, and clipping it to
        // the small theme shape rounds its corners.
        Divider(
            modifier = Modifier
                .width(dividerWidth)
                .clip(MaterialTheme.shapes.small),
            color = otherColors().headerLine,
            thickness = threeDp
        )
        // A null description becomes an empty Text, which still takes up its vertical padding.
        Text(
            text = menuItemPresentation.description.orEmpty(),
            modifier = Modifier.padding(vertical = small100),
            color = onyxBlack,
            style = MaterialTheme.typography.body1
        )
        // The Box adds vertical space around the label row, and that space stays even when there
        // are no labels.
        Box(
            modifier = Modifier.padding(vertical = normal100)
        ) {
            // FlowRow moves labels onto a new line when they no longer fit. SizeMode.Expand makes
            // the row fill the available width, with small100 between labels on a line and
            // small150 between lines.
            FlowRow(
                mainAxisSize = SizeMode.Expand,
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = small100,
                crossAxisSpacing = small150
            ) {
                // When subElements is null, no labels are drawn, and an empty list gives the same
                // result.
                menuItemPresentation.subElements?.forEach {
                    // Each label holds one line only, so a name wider than the row is cut short
                    // with an ellipsis rather than wrapping.
                    Text(
                        text = it.name,
                        modifier = Modifier
                            .background(
                                color = greenLight,
                                shape = RoundedCornerShape(small50)
                            )
                            .padding(small100),
                        color = Color.Gray,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
