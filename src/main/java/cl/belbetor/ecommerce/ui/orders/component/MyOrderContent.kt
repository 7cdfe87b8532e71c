/*
 * Lists paged orders as clickable rows that open the detail by order number, followed by one
 * footer item that shows either a load error with retry or a loading indicator for the next page.
 * EmptyOrderContent is the other layout, with a button that goes home, for when there are no
 * orders.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.orders.entities.toPresentation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

/** The orders as they page in: number, total, date and status; a failed page shows its error with a retry. */
@Composable
fun MyOrderContent(
    navigateUp: () -> Unit,
    navigateToDetail: (String) -> Unit,
    orders: LazyPagingItems<Order>,
    listState: LazyListState,
) {
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.my_orders_title), navigateUp = navigateUp) {
        LazyColumn(Modifier.fillMaxWidth(), state = listState) {
            // Reading orders[index] lets Paging know how far the list has scrolled and so triggers
            // further loads. Indexes whose item is not loaded yet (null) draw nothing.
            items(orders.itemCount) { index ->
                orders[index]?.let { order ->
                    Column(Modifier.fillMaxWidth().clickable { navigateToDetail(order.orderNo) }.padding(normal100)) {
                        Text(
                            stringResource(R.string.order_subtitle, order.orderNo),
                            style = MaterialTheme.typography.subtitle1,
                            color = otherColors().secondaryText,
                        )
                        TotalDateAndStatusCard(order.orderTotal.toFloat(), order.creationDate, order.statusEnum.toPresentation())
                    }
                    // A divider follows only the rows that have loaded.
                    Divider()
                }
            }
            // The refresh error wins over the append error. If both failed, the refresh error's
            // card is shown.
            val error = (orders.loadState.refresh as? LoadState.Error ?: orders.loadState.append as? LoadState.Error)?.error
            // The footer item is always added and stays empty when nothing is failing or loading.
            item {
                when {
                    // retry repeats the page loads that failed.
                    error != null -> ErrorCard(
                        Modifier.fillMaxWidth().padding(normal100),
                        stringResource(R.string.my_orders_error),
                        orders::retry,
                    )
                    // Only appending shows this indicator, so the first load (refresh) draws
                    // nothing here.
                    orders.loadState.append is LoadState.Loading -> LoadingView(Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/** No orders yet: the empty state and its button back to the shop. */
@Composable
fun EmptyOrderContent(navigateUp: () -> Unit, navigateToHome: () -> Unit) {
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.my_orders_title), navigateUp = navigateUp) {
        // The empty state sits above the button, both padded in one column.
        Column(Modifier.padding(normal100)) {
            EmptyOrder()
            GreenPrimaryButton(text = stringResource(R.string.order_go_to_buy), onClick = navigateToHome)
        }
    }
}
