/*
 * Shows a product image thumbnail loaded from a URL with Coil, with a small cancel badge laid over
 * its top-right corner. Tapping the badge only calls the caller's callback. The composable keeps
 * no state, so the caller must remove the image.
 */
package cl.belbetor.ecommerce.ui.querystock.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import cl.belbetor.ecommerce.ui.theme.Teal200
import cl.belbetor.ecommerce.ui.theme.defaultSizeIconDelete
import cl.belbetor.ecommerce.ui.theme.fiveDp
import cl.belbetor.ecommerce.ui.theme.normalElevation
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small120
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.verticalImageHeight
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
fun PreviewProduct(imageUrl: String, onClickDelete: () -> Unit) {

    // Box stacks its children in order, so the delete card, declared last, is drawn over the
    // image.
    Box(
        Modifier
            .padding(small100)
    ) {

        // The end padding and top spacer move the image away from the Box's top-end corner, where
        // the delete badge is aligned.
        Column(modifier = Modifier.padding(end = fiveDp), verticalArrangement = Arrangement.Top) {
            Spacer(Modifier.height(small120))
            Card(
                modifier = Modifier.size(verticalImageHeight), shape = RoundedCornerShape(
                    small100
                )
            ) {
                // The request is built with the current Android context and uses the ImageLoader
                // taken from the composition. rememberImagePainter keeps the painter across
                // recompositions. A null contentDescription marks the image as decorative for
                // accessibility services.
                Image(
                    painter = rememberImagePainter(
                        request = ImageRequest.Builder(
                            LocalContext.current
                        ).data(imageUrl).build(),
                        imageLoader = LocalImageLoader.current,
                    ),
                    contentDescription = null,
                )
            }
        }
        // clickable comes after size, so the tap area matches the badge's size.
        Card(
            modifier = Modifier
                .size(defaultSizeIconDelete)
                .align(Alignment.TopEnd)
                .clickable {
                    // Nothing is removed here; the caller decides what deleting means.
                    onClickDelete()
                },
            shape = RoundedCornerShape(small150),
            elevation = normalElevation
        ) {
            // The white background, cut to the same rounded shape, fills the icon's transparent
            // areas so it stands out against the image.
            Icon(
                imageVector = Icons.Default.Cancel,
                "",
                tint = Teal200,
                modifier = Modifier.background(
                    color = Color.White, shape = RoundedCornerShape(small150)
                )
            )
        }
    }
}
