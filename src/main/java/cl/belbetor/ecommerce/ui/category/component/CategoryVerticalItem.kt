/*
 * Renders one subcategory as a tappable row with a rounded thumbnail loaded through Coil, a small
 * gap, and the bold label. Tapping builds a search request from the subcategory and hands it to
 * the caller's onClick, so what happens next is decided by the caller. Null label, id or image are
 * turned into empty strings before use.
 */
package cl.belbetor.ecommerce.ui.category.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.entity.SubCategoryPresentation
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.verticalItemImageSize
import cl.belbetor.ecommerce.ui.theme.verticalItemTextWidth
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
fun CategoryVerticalItem(
    subCategory: SubCategoryPresentation,
    onClick: (CategoryProductSearchParams) -> Unit
) {
    Row(modifier = Modifier.clickable {
        // The click maps the subcategory into a search: its label titles the toolbar, the filter
        // panel is enabled, and its id is the only refine value, so a null id still gives a
        // one-element list holding an empty string.
        onClick(CategoryProductSearchParams(
            toolbarTitle = subCategory.label.orEmpty(),
            filterPanelAvailable = true,
            refine = listOf(subCategory.id.orEmpty())
        ))
    }, verticalAlignment = Alignment.CenterVertically) {
        // One drawable serves as both loading placeholder and error image, and the null content
        // description leaves the thumbnail out of accessibility announcements.
        Image(
            painter = rememberImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(subCategory.image.orEmpty())
                    .placeholder(R.drawable.category_vertical_placeholder)
                    .error(R.drawable.category_vertical_placeholder)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .size(verticalItemImageSize)
                .clip(MaterialTheme.shapes.medium)
        )
        Spacer(modifier = Modifier.padding(small50))
        // A fixed width with at most two lines and ellipsis keeps long labels from widening the
        // row.
        Text(
            subCategory.label.orEmpty(),
            modifier = Modifier.width(verticalItemTextWidth),
            color = otherColors().secondaryText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
