/*
 * Renders the cart's product savings details from the values passed in, with no state kept between
 * calls. ProductSavingsNeedsContent stacks a close header, a product summary (image, brand, name
 * and current price), a total-units line, and a per-unit discount list built from the item's
 * health program events, then ends with a button. Both the close icon and the final button call
 * the same onClose, so the caller decides what closing means. ShowNextSubscribedUnitDiscount draws
 * a gray rounded info banner around a formatted next-benefit text, followed by a divider.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButtonIcon
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.cart.entity.ProductSavingsNeedsPresentation
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.twoDp
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.grayLight
import cl.belbetor.ecommerce.ui.theme.grayMedium
import cl.belbetor.ecommerce.ui.theme.heavyGray
import cl.belbetor.ecommerce.ui.theme.imageDiscountHealthNeedsSize
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.priceDarkOrange
import cl.belbetor.ecommerce.ui.theme.textNormal
import cl.belbetor.ecommerce.ui.theme.white

/**
 * Everything shown is read from item on each recomposition, so a changed item redraws with no
 * further wiring.
 */
@Composable
fun ProductSavingsNeedsContent(item: BasketProductPresentation, onClose: () -> Unit) {
    // Null whenever item.prices is null, and then no price shows.
    val price = item.prices?.currentPrice()
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before background so the cultured fill is painted inside the circle. With
            // background first, the fill would be a square behind the round ripple area.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
            ) {
                // A null contentDescription leaves the close icon unlabeled for accessibility
                // services.
                Icon(
                    imageVector = Icons.Filled.Close,
                    tint = heavyGray,
                    contentDescription = null,
                )
            }
            Text(
                text = stringResource(R.string.health_needs_product_savings_title),
                modifier = Modifier.padding(start = normal100, top = twoDp),
                style = MaterialTheme.typography.h1.copy(
                    fontSize = textNormal,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        Divider(
            color = grayLight,
            thickness = oneDp,
        )
        Text(
            text = stringResource(R.string.health_needs_product_savings_subtitle),
            modifier = Modifier
                .padding(
                    horizontal = normal100,
                ),
            style = MaterialTheme.typography.subtitle1.copy(
                fontSize = textNormal,
                fontWeight = FontWeight.Normal,
            ),
        )
        Row(
            modifier = Modifier.padding(
                normal100,
            ),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The painter depends on imageUrl. A non-empty URL builds a Coil request with the
            // current context and loads it through the composition's LocalImageLoader, with
            // rememberImagePainter keeping the painter across recompositions. A null or empty URL
            // falls back to the bundled placeholder drawable.
            Image(
                painter = if (!item.imageUrl.isNullOrEmpty()) {
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(item.imageUrl)
                        .build()
                    val imageLoader = LocalImageLoader.current
                    rememberImagePainter(imageRequest, imageLoader = imageLoader)
                } else {
                    painterResource(id = R.drawable.img_placeholder)
                },
                contentDescription = null,
                modifier = Modifier.size(imageDiscountHealthNeedsSize),
            )
            Column(modifier = Modifier.padding(start = normal100), verticalArrangement = Arrangement.Top) {
                // A null brand becomes an empty string. Kotlin's uppercase() is locale-invariant,
                // so the result does not change with the device language.
                Text(
                    text = (item.brand ?: "").uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = otherColors().disabledStates,
                    style = MaterialTheme.typography.body2,
                )
                // Long product names are cut at two lines and end with an ellipsis.
                Text(
                    text = item.productName,
                    modifier = Modifier.fillMaxWidth(),
                    color = otherColors().secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.subtitle1,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.health_needs_count_units),
                        color = gray,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // The weighted spacer takes whatever width the units label leaves over, which
                    // pushes the price to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = price?.toCurrency().orEmpty(),
                        color = priceDarkOrange,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3,
                    )
                }
            }
        }
        Divider(
            color = grayLight,
            thickness = oneDp,
        )
        Column(
            modifier = Modifier
                .padding(
                    start = normal100,
                    top = normal100,
                    end = normal100,
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // item.quantity is passed as the format argument of the total-units string resource.
            Text(
                text = stringResource(R.string.health_needs_total_units, item.quantity),
                modifier = Modifier.padding(
                    bottom = normal100,
                ),
                style = MaterialTheme.typography.subtitle1.copy(
                    color = grayMedium,
                ),
            )
            // With no events, no discount rows are drawn at all. Each event's list position
            // becomes its unit number: for three events, index 0, 1 and 2 become quantities 1, 2
            // and 3. Each pairs that event's discountAmount as the price with its unitDiscount as
            // the discount, so the event order must match the unit order.
            item.healthProgramEvents?.let {
                UnitDiscountNeedsRow(
                    discounts = it.mapIndexed { index, event ->
                        ProductSavingsNeedsPresentation(
                            quantity = index + 1,
                            price = event.discountAmount,
                            discount = event.unitDiscount,
                        )
                    },
                )
            }
        }
        Divider(
            color = grayLight,
            thickness = oneDp,
        )
        // The bottom button reuses the welcome button label and calls onClose, just like the close
        // icon. It has white as its background color and the theme primary color as its color.
        GreenPrimaryButtonIcon(
            modifier = Modifier.padding(
                start = normal100,
                top = normal100,
                end = normal100,
                bottom = large100,
            ),
            text = stringResource(id = R.string.welcome_primary_button_label),
            backgroundColor = white,
            onClick = onClose,
            color = MaterialTheme.colors.primary,
        )
    }
}

/**
 * nextBenefit is placed as-is into the format string, so any currency or unit formatting must be
 * done by the caller.
 */
@Composable
fun ShowNextSubscribedUnitDiscount(nextBenefit: String) {
    // The outer Box padding sets the margin around the banner. Inside the Row, clip, then
    // background, then padding puts the small inner padding inside the gray rounded area.
    Box(
        modifier = Modifier
            .padding(
                start = normal100,
                top = normal100,
                end = normal100,
                bottom = normal100,
            )
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(small150))
                .background(grayLight)
                .padding(
                    small100,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors instead of
            // taking the current content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_information_gray),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // The banner text is kept to one line, and a longer benefit message is cut with an
            // ellipsis.
            Text(
                text = stringResource(R.string.health_needs_add_next_product_discount, nextBenefit),
                modifier = Modifier.padding(
                    start = small100,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2,
            )
        }
    }
    // The divider is a sibling of the Box, so this composable emits two root elements. Their
    // placement therefore depends on the caller's layout: a Column stacks them, while a Row would
    // put them side by side.
    Divider(
        color = grayLight,
        thickness = oneDp,
    )
}
