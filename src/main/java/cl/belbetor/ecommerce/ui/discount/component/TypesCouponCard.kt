/*
 * Draws small coupon-type badges as rounded, raised cards whose background and content colors come
 * from the caller. Two of the cards load an image through Coil and tint it one color. The third
 * fills a text label from a string resource. All three share the same corner radius and elevation
 * and differ only in padding and content. None of them keep state, so each one redraws from its
 * arguments alone.
 */
package cl.belbetor.ecommerce.ui.discount.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.ImageExtraMini
import cl.belbetor.ecommerce.ui.theme.imageIcon
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.small75
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

/**
 * The asset string goes straight to Coil as the request data. ColorFilter.tint then paints every
 * drawn pixel of the image in assetColor, so the icon's own colors are not shown.
 */
@Composable
fun DeliveryCard(
    modifier: Modifier = Modifier,
    asset: String,
    color: Color,
    assetColor: Color
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(normal100),
        backgroundColor = color,
        elevation = small50,
    ) {
        Box(
            modifier = Modifier.padding(
                horizontal = small150,
                vertical = small150
            ),
        ) {
            // The request uses the current composition's context, and LocalImageLoader supplies
            // the loader, so loading and caching follow whichever loader is provided higher in the
            // tree. A null contentDescription marks the icon as decorative.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(data = asset)
                        .build(),
                    imageLoader = LocalImageLoader.current,
                ),
                contentDescription = null,
                modifier = Modifier.size(imageIcon),
                colorFilter = ColorFilter.tint(assetColor),
            )
        }
    }
}

/**
 * The text argument fills the format argument of R.string.lbl_percent. For example, passing "15"
 * shows the resource's pattern with 15 in place.
 */
@Composable
fun PercentCard(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textColor: Color
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(normal100),
        backgroundColor = color,
        elevation = small50,
    ) {
        // The padding is uneven, with small150 on top, small100 at the bottom and small75 on each
        // side, and the label is centered inside it.
        Box(
            Modifier.padding(
                start = small75,
                top = small150,
                end = small75,
                bottom = small100
            )
        ) {
            Text(
                text = stringResource(
                    R.string.lbl_percent,
                    text
                ),
                Modifier.align(Alignment.Center),
                color = textColor,
                style = MaterialTheme.typography.h1,
            )
        }
    }
}

/**
 * PromotionCard matches DeliveryCard except that it uses small100 padding and the ImageExtraMini
 * icon size instead of small150 and imageIcon.
 */
@Composable
fun PromotionCard(
    modifier: Modifier = Modifier,
    asset: String,
    color: Color,
    assetColor: Color
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(normal100),
        backgroundColor = color,
        elevation = small50,
    ) {
        Box(
            modifier = Modifier.padding(
                horizontal = small100,
                vertical = small100
            ),
        ) {
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(data = asset)
                        .build(),
                    imageLoader = LocalImageLoader.current,
                ),
                contentDescription = null,
                modifier = Modifier.size(ImageExtraMini),
                colorFilter = ColorFilter.tint(assetColor),
            )
        }
    }
}
