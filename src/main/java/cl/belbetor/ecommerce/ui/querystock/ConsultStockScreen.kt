/*
 * Shows the stock query from ConsultStockMapViewModel's products, stores and loading flows in one
 * scrolling column. A product id chosen in search is handed to onAddProduct by a LaunchedEffect
 * keyed on that id, and the view model drops duplicates and additions past its limit. Each store
 * block draws one stock image per product, in the same order as the product strip above it. Stock
 * is matched by product id. A full-screen loading overlay is drawn over the column while the view
 * model works.
 */
package cl.belbetor.ecommerce.ui.querystock

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.querystock.component.PreviewProduct
import cl.belbetor.ecommerce.ui.querystock.component.QueryStockTopSetting
import cl.belbetor.ecommerce.ui.querystock.component.StockStoreImage
import cl.belbetor.ecommerce.ui.querystock.component.WithoutQueryStock
import cl.belbetor.ecommerce.ui.querystock.viewmodel.ConsultStockMapViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.verticalImageHeight

/**
 * The stock query of several products: the products added (each can be taken out), and each store of
 * the chosen district with every product's stock, dimmed where it has none. [addedProductId] is the
 * product the search just chose.
 */
@Composable
fun ConsultStockScreen(
    addedProductId: String?,
    navigateUp: () -> Unit,
    navigateToSearch: () -> Unit,
    viewModel: ConsultStockMapViewModel = hiltViewModel(),
) {
    val products by viewModel.products.collectAsState()
    val stores by viewModel.stores.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    // Keyed on addedProductId, so it runs on first composition and again only when the id changes,
    // not on every recomposition.
    LaunchedEffect(addedProductId) { addedProductId?.let(viewModel::onAddProduct) }
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_consult_stock), navigateUp = navigateUp) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The search entry is disabled once the list reaches LIMIT; for example, with 3
            // products, 3 < 3 is false.
            QueryStockTopSetting(onClick = navigateToSearch, enabled = products.size < ConsultStockMapViewModel.LIMIT)
            Row(Modifier.padding(horizontal = normal100)) {
                // Tapping a preview removes that product; a null id or image is passed on as an
                // empty string.
                products.forEach { PreviewProduct(it.image.orEmpty()) { viewModel.onDeleteProduct(it.id.orEmpty()) } }
            }
            // The empty-state message shows only while the product list is empty.
            if (products.isEmpty()) WithoutQueryStock(Modifier.fillMaxWidth())
            // Each store block merges its children's semantics, so accessibility services read it
            // as one item.
            stores.forEach { store ->
                Column(Modifier.fillMaxWidth().semantics(mergeDescendants = true) {}.padding(normal100)) {
                    Text(store.address, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
                    Row {
                        // A store without an entry for the product gets stock 0; for example, if a
                        // store lists only product A, product B's image receives 0. The `== true`
                        // checks turn null flags into false.
                        products.forEach { product ->
                            StockStoreImage(
                                modifier = Modifier.size(verticalImageHeight),
                                imageUrl = product.image.orEmpty(),
                                stock = store.productsId.firstOrNull { it.productId == product.id }?.stock ?: 0,
                                storePickup = product.storePickup == true,
                                homeDelivery = product.homeDelivery == true,
                            )
                        }
                    }
                }
                // A divider follows each store block, including the last one.
                Divider(color = otherColors().dividers)
            }
        }
        // Drawn after the column inside the scaffold content, so the overlay sits on top of it.
        GreenFullScreenLoading(isLoading = loading)
    }
}
