/*
 * Draws a product image filling the given box, dimming it and, in some cases, laying an uppercase
 * no-stock label along its bottom edge. The image comes from the URL through Coil, or from a
 * placeholder drawable when the URL is empty. The image is drawn at half opacity when stock is
 * zero, when the current quantity exceeds stock, or when neither store pickup nor home delivery is
 * offered. The label needs one of the two stock conditions and isEnable; specialWarning picks its
 * text and colors.
 */
package cl.belbetor.ecommerce.ui.querystock.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.dangerRed
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.textExtraMini
import cl.belbetor.ecommerce.ui.theme.twoDp
import cl.belbetor.ecommerce.ui.theme.zeroDp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
fun StockStoreImage(
    modifier: Modifier,
    imageUrl: String,
    stock: Int,
    fractionText: Float = 0.9f,
    currentQuantity: Int = 0,
    isEnable: Boolean = true,
    specialWarning: Boolean = false,
    storePickup: Boolean,
    homeDelivery: Boolean
) {
    // This only affects opacity. With no channel the image is dimmed but no label appears, because
    // the label condition below ignores it.
    val hasChannel = storePickup || homeDelivery
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // An empty URL skips the network request. For example, "" yields the bundled placeholder
        // painter.
        val painter = when (imageUrl.isNotEmpty()) {
            // The painter uses the current context and the image loader provided through
            // composition.
            true -> rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current)
                    .data(data = imageUrl)
                    .build(),
                imageLoader = LocalImageLoader.current
            )
            false -> painterResource(id = R.drawable.img_placeholder)
        }
        // Alpha is 0.5 for any dimming condition. For example, stock 3 with currentQuantity 5 is
        // dimmed, and stock 3 with quantity 2 but no channel is also dimmed.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            alpha = if (stock == 0 || currentQuantity > stock || hasChannel.not()) 0.5f else 1.0f

        )
        // With stock 0 and isEnable false, the image stays dimmed but no label is drawn.
        if ((stock == 0 || currentQuantity > stock) && isEnable) {
            // The label's width is fractionText of the box, e.g. 0.9 gives 90%. The outer
            // horizontal padding comes before the background, so the background is inset. The
            // inner twoDp padding spaces the text inside that background.
            Text(
                text = stringResource(
                    if (specialWarning) {
                        // specialWarning switches the label's text, background and text color
                        // together.
                        R.string.lbl_stock_without
                    } else {
                        R.string.lbl_stock_without_online
                    }
                ).uppercase(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(fractionText)
                    .padding(horizontal = small50, vertical = zeroDp)
                    .background(
                        color = if (specialWarning) {
                            // The danger background is paired with white text below.
                            dangerRed
                        } else {
                            otherColors().colorBackgroundWithoutStock
                        },
                        shape = MaterialTheme.shapes.small
                    )
                    .padding(vertical = twoDp),
                color = if (specialWarning) {
                    Color.White
                } else {
                    otherColors().withoutStockTextColor
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = textExtraMini,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
