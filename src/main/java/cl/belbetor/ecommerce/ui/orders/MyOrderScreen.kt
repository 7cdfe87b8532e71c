/*
 * Shows the user's paged order history. The view model's paging flow is collected into lazy paging
 * items, and their load states decide between an empty-state screen and the order list. A centered
 * spinner is drawn over the list while a refresh load runs. Navigation goes through the
 * OrderAction callbacks and navigateUp.
 */
package cl.belbetor.ecommerce.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import cl.belbetor.ecommerce.ui.orders.component.EmptyOrderContent
import cl.belbetor.ecommerce.ui.orders.component.MyOrderContent
import cl.belbetor.ecommerce.ui.orders.viewmodel.MyOrderViewModel
import cl.belbetor.ecommerce.ui.route.actions.OrderAction
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.normal100

@Composable
fun MyOrderScreen(myOrderViewModel: MyOrderViewModel = hiltViewModel(), orderAction: OrderAction, navigateUp: () -> Unit) {

    val orders =
        myOrderViewModel.ordersList.collectAsLazyPagingItems()

    // Empty needs all three conditions. Before the first page arrives itemCount is already 0 but
    // refresh is Loading, so an itemCount check alone would show the empty screen too early.
    val isEmptyList = orders.loadState.refresh is LoadState.NotLoading &&
            orders.loadState.append.endOfPaginationReached &&
            orders.itemCount == 0

    // Only refresh loads show the spinner; append loads while scrolling do not.
    val isLoading = orders.loadState.refresh is LoadState.Loading

    if (isEmptyList) {
        EmptyOrderContent(navigateUp, orderAction.navigateToHomeAndCleanBackStack)
    } else {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            MyOrderContent(
                navigateUp,
                orderAction.navigateToDetail,
                orders,
                rememberLazyListState()
            )

            if (isLoading)
                // Declared after the list, so it is drawn on top of it in the Box.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(vertical = normal100)
                        .align(Alignment.Center)
                        .size(large100), color = MaterialTheme.colors.primary
                )
        }

    }
}
