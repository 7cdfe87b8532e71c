/*
 * Renders one subcategory as a clickable column: a bold label on top, a small gap, then a
 * fixed-size image with rounded corners. Tapping builds search parameters from the subcategory and
 * passes them to the caller's onClick, so navigation stays with the caller.
 */
package cl.belbetor.ecommerce.ui.category.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.entity.SubCategoryPresentation
import cl.belbetor.ecommerce.ui.theme.horizontalItemHeight
import cl.belbetor.ecommerce.ui.theme.horizontalItemWidth
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small50
import coil.compose.rememberImagePainter

@Composable
fun CategoryHorizontalItem(
    subCategory: SubCategoryPresentation,
    onClick: (CategoryProductSearchParams) -> Unit
) {
    // The click handler sits on the whole column, so a tap on either the label or the image fires
    // the same callback.
    Column(verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .clickable {
                // A null id becomes a one-element list holding an empty string, not an empty list.
                // The subcategory is the list's only refinement.
                onClick(
                    CategoryProductSearchParams(
                        toolbarTitle = subCategory.label ?: "",
                        filterPanelAvailable = true,
                        refine = listOf(subCategory.id ?: "")
                    )
                )
            }
    ) {
        // A null label is shown as empty text, the same empty string the click handler sends as
        // the toolbar title.
        Text(
            text = subCategory.label ?: "",
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Bold,
            color = otherColors().secondaryText
        )
        // The Spacer has no size of its own, so padding on all sides makes the gap twice small50
        // tall.
        Spacer(modifier = Modifier.padding(small50))

        // A null image URL is passed as an empty string. The placeholder drawable shows while
        // loading and also replaces the image if loading fails. The null content description means
        // accessibility services skip the image.
        Image(
            painter = rememberImagePainter(
                data = subCategory.image ?: "",
                builder = {
                    placeholder(R.drawable.category_horizontal_placeholder)
                    error(R.drawable.category_horizontal_placeholder)
                }
            ),
            modifier = Modifier
                .width(horizontalItemWidth)
                .height(horizontalItemHeight)
                .clip(MaterialTheme.shapes.medium),
            contentDescription = null
        )
    }
}
