/*
 * Draws the home feed's row of work in progress: the queue turn card first if there is a turn,
 * then one card per order in list order, with a divider below. All data comes in as arguments and
 * taps go back through the two navigation callbacks; the composable keeps no state.
 */
package cl.belbetor.ecommerce.ui.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.util.Responsive

/**
 * The customer's queue turn and orders in progress, as cards in a row closed by a divider. The feed
 * places this row after each block and asks for the divider after the third: the row shows there,
 * and nowhere when there is nothing in progress.
 */
@Composable
fun HomeRowOrders(
    modifier: Modifier,
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    showDivider: Boolean,
    navigateToTurnomaticDetail: () -> Unit,
    navigateToDetailOrder: (String) -> Unit,
) {
    // showDivider doubles as the placement switch: every slot without it returns at once. With
    // showDivider true but no turn and no orders, it also draws nothing, so no empty row or lone
    // divider shows.
    if (!showDivider || (!turnInfoStatus.hasTurn && orderUiState.orders.isEmpty())) return
    // Built from the screen width in dp and handed to each order card.
    val responsive = Responsive(LocalConfiguration.current.screenWidthDp)
    Column(modifier) {
        LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = normal100),
            horizontalArrangement = Arrangement.spacedBy(small100),
        ) {
            if (turnInfoStatus.hasTurn) {
                item {
                    Card(Modifier.clickable(onClick = navigateToTurnomaticDetail)) {
                        Column(Modifier.padding(normal100)) {
                            // The title takes the customer's turn number; the subtitle takes the
                            // store name and currentNumber.
                            Text(stringResource(R.string.home_turn_title, turnInfoStatus.number), style = MaterialTheme.typography.subtitle1)
                            Text(
                                stringResource(R.string.home_turn_subtitle, turnInfoStatus.storeName, turnInfoStatus.currentNumber),
                                style = MaterialTheme.typography.body2,
                            )
                        }
                    }
                }
            }
            // Each card receives the order's status and code along with navigateToDetailOrder.
            items(orderUiState.orders) { order ->
                HomeOrderCard(orderStatus = order.status, idOrder = order.code, onClick = navigateToDetailOrder, responsive = responsive)
            }
        }
        Divider(Modifier.padding(top = normal100))
    }
}
