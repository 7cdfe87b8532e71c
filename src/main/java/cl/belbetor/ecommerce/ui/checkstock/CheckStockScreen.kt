/*
 * Loads a product's store stock from the user's current position, then shows a map of those stores
 * with a card row beneath it. The row shows the carousel's stores once they have loaded, and
 * otherwise the full stock list. A marker tap goes to the view model, whose new carousel list
 * resets the row to its first card. Favourite taps send the flipped flag to the view model.
 */
package cl.belbetor.ecommerce.ui.checkstock

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.checkstock.component.StoreMapStandIn
import cl.belbetor.ecommerce.ui.checkstock.model.CheckStockParams
import cl.belbetor.ecommerce.ui.checkstock.viewmodel.CheckStockViewModel
import cl.belbetor.ecommerce.ui.store.StoreRow
import cl.belbetor.ecommerce.ui.theme.COVERAGE_HEIGHT
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * A product's stock in the stores near the user: the map of the stores that have it and, under it, the
 * stores nearest first, or once a marker is tapped the carousel that starts with that store.
 */
@Composable
fun CheckStockScreen(productId: String, navigateUp: () -> Unit, viewModel: CheckStockViewModel = hiltViewModel()) {
    // The stock query's stores and status, used for the map, the empty message and the row until a
    // carousel exists.
    val list by viewModel.listStockUiState.collectAsState()
    val carousel by viewModel.carouselUiState.collectAsState()
    val params by viewModel.paramsProduct.collectAsState()
    // Kept here, not in the view model, so the row's scroll position survives recomposition but
    // can be reset by the effect below.
    val rowState = rememberLazyListState()
    // a tapped marker's store leads the carousel: it starts from there
    LaunchedEffect(carousel.stores) { rowState.scrollToItem(0) }
    // Runs again only when productId changes; the location is read once at that point, not
    // tracked.
    LaunchedEffect(productId) { viewModel.setupParams(CheckStockParams(viewModel.currentLocation(), productId)) }
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_check_stock), navigateUp = navigateUp) {
        Column(Modifier.fillMaxSize()) {
            // Before params are set the user's position is null, so the map shows only store
            // markers.
            StoreMapStandIn(list.stockProducts, params?.actualLatLong, viewModel::onMarkerClickedViewModel, Modifier.fillMaxWidth().height(COVERAGE_HEIGHT))
            // Shown only after a successful query with no stores, not while loading or after an
            // error.
            if (list.isSuccess && list.stockProducts.isEmpty()) {
                Text(stringResource(R.string.lbl_stock_empty), Modifier.padding(normal100), style = MaterialTheme.typography.body1)
            }
            LazyRow(Modifier.padding(vertical = normal100), state = rowState) {
                // Keys are store ids, so each list must not repeat an id, because LazyRow rejects
                // duplicate keys.
                items(if (carousel.loadComplete) carousel.stores else list.stockProducts, key = { it.id }) { store ->
                    Card(Modifier.width(CARD_WIDTH).padding(horizontal = small100)) {
                        Column(Modifier.padding(horizontal = normal100)) {
                            // Sends the opposite of the card's current flag, so each tap flips it.
                            StoreRow(store, onClick = {}, onFavorite = { viewModel.onFavoriteStoreClick(store.id, !store.isFavorite) })
                            // The stock count is passed into the string as a format argument.
                            Text(stringResource(R.string.lbl_stock_units, store.stock), style = MaterialTheme.typography.body2)
                        }
                    }
                }
            }
        }
        // Covers the screen while either the stock query or the carousel is loading.
        GreenFullScreenLoading(isLoading = list.isLoading || carousel.isLoading)
    }
}

/**
 * A fixed width, so each card is the same size whatever its address length.
 */
private val CARD_WIDTH = 260.dp
