/*
 * Shared building blocks for menus, dialogs and product feeds: an accept-only dialog, a white
 * scaffold, link rows for menu items with an optional icon and description, an image loaded from a
 * URL, a horizontal product carousel, and a pager state that outlives the composition. Images load
 * through Coil's rememberImagePainter from the URLs the items carry. Taps leave through callbacks:
 * a link row hands its item to onClick, a feed card hands the product id and the recommender's
 * analytic to navigateToDetail, and its add button passes a CartParams built from that id to
 * itemBasketFeedCallback.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.white
import cl.belbetor.ecommerce.ui.cart.component.AddToCartButton
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** A message with an accept button. */
@Composable
fun GreenCrossDialog(dialogMessage: String, onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) {
    // Tapping outside or pressing back calls onDismissRequest. Only the accept button calls
    // onConfirmClick, and the dialog has no dismiss button.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { Text(dialogMessage, style = MaterialTheme.typography.body1) },
        confirmButton = { TextButton(onClick = onConfirmClick) { Text(stringResource(R.string.lbl_accept)) } },
    )
}

/** A white screen with a top bar above its content. */
@Composable
fun GreenCrossErrorScaffold(topBar: @Composable () -> Unit, content: @Composable () -> Unit) {
    Scaffold(topBar = topBar, backgroundColor = white) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
}

/** A menu item as a tappable row: leading image, name and description over a gradient. */
@Composable
fun GreenCrossLinkItem(
    modifier: Modifier = Modifier,
    item: MenuItemPresentation,
    leadingContent: @Composable () -> Unit,
    gradientColor: Color,
    descriptionText: String?,
    onClicked: () -> Unit,
) {
    // Modifier order matters: the background and click area come before the padding, so the whole
    // row, padding included, is tinted and tappable. The gradient fades from gradientColor on the
    // left to transparent on the right, so passing Color.Transparent, as GreenCrossLinkComponent
    // does, leaves no visible background.
    Row(
        modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(gradientColor, Color.Transparent)))
            .clickable(onClick = onClicked)
            .padding(normal100),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        Spacer(Modifier.width(normal100))
        Column {
            Text(item.name, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
            descriptionText?.let { Text(it, style = MaterialTheme.typography.body2, color = otherColors().tertiaryText) }
        }
    }
}

/** A content menu's items as link rows, one under the other. */
@Composable
fun GreenCrossLinkComponent(items: List<MenuItemPresentation>, onClick: (MenuItemPresentation) -> Unit) {
    Column {
        // Blank values are filtered out per item. An item whose image is null or empty gets no
        // leading icon, though the spacer in GreenCrossLinkItem still indents its text. An empty
        // description becomes null, so no empty Text line is drawn.
        items.forEach { item ->
            GreenCrossLinkItem(
                item = item,
                leadingContent = { if (!item.image.isNullOrEmpty()) ImageSvg(item.image) },
                gradientColor = Color.Transparent,
                descriptionText = item.description?.takeIf { it.isNotEmpty() },
                onClicked = { onClick(item) },
            )
        }
    }
}

/** An image given by its URL (the content service's icons). */
@Composable
fun ImageSvg(imageCode: String, modifier: Modifier = Modifier.size(ICON_SIZE)) {
    // contentDescription null marks the image as decorative. The default modifier makes it an
    // ICON_SIZE square, and a modifier passed by the caller replaces it entirely, size included.
    Image(rememberImagePainter(imageCode), contentDescription = null, modifier = modifier)
}

/**
 * A horizontal feed of products: each opens its detail (with the recommender's analytic) and can be
 * put in the cart.
 */
@Composable
fun GreenCrossHorizontalFeed(
    productRecommendation: List<ProductSummaryPresentation>,
    showWarning: Boolean,
    basketUiState: BasketUiState,
    itemBasketFeedCallback: (CartParams) -> Unit,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    isError: Boolean,
    recommendation: RecommendationAnalytic,
    cartUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
) {
    LazyRow(
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = normal100),
        horizontalArrangement = Arrangement.spacedBy(small100),
    ) {
        // Each product becomes a fixed-width card, even when fields are missing. A null id, image,
        // brand or name falls back to an empty string, and the price line is drawn only when
        // prices yields a current price.
        items(productRecommendation) { product ->
            Card(Modifier.width(FEED_CARD_WIDTH).clickable { navigateToDetail(product.id.orEmpty(), recommendation) }) {
                Column(Modifier.padding(small100)) {
                    Image(rememberImagePainter(product.image.orEmpty()), contentDescription = null, modifier = Modifier.size(FEED_IMAGE_SIZE))
                    Text(product.brand.orEmpty(), style = MaterialTheme.typography.caption, color = otherColors().tertiaryText)
                    Text(product.name.orEmpty(), style = MaterialTheme.typography.body2, color = otherColors().secondaryText, maxLines = 2)
                    product.prices?.currentPrice()?.let {
                        Text(it.toCurrency(), style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.primary)
                    }
                    // The cart callback receives a new CartParams built from the product id alone,
                    // or from an empty id when the product has none.
                    AddToCartButton(product.name.orEmpty()) { itemBasketFeedCallback(CartParams(product.id.orEmpty())) }
                }
            }
        }
    }
}

/** A pager state kept for the whole session under [key], so a carousel keeps its page. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun rememberForeverPagerState(key: String): PagerState {
    // The saved array starts at page 0 and is read only when no PagerState exists yet for this
    // key, as after the process restarts. Otherwise getOrPut returns the PagerState already stored
    // in pagerStates for this key.
    val page = rememberSaveable(key) { intArrayOf(0) }
    return pagerStates.getOrPut(key) { PagerState(page[0]) }
}

/**
 * The map is top-level, so its entries are shared by every caller and survive leaving a screen.
 * Two carousels that use the same key share one page position.
 */
private val pagerStates = mutableMapOf<String, PagerState>()
private val ICON_SIZE = 40.dp
private val FEED_CARD_WIDTH = 150.dp
private val FEED_IMAGE_SIZE = 96.dp
