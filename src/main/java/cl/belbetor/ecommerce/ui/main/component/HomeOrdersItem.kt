/*
 * Renders one row of the home screen's orders section inside a lazy list by handing the turn
 * status, the active order and both navigation callbacks to HomeRowOrders. The row fills the width
 * and gets top spacing.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.home.component.HomeRowOrders
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState

@Composable
internal fun LazyItemScope.TurnInfoItem(
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    index: Int,
    navigateToTurnomaticDetail: () -> Unit,
    navigateToDetailOrder: (code: String) -> Unit
) {
    HomeRowOrders(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = small50),
        turnInfoStatus = turnInfoStatus,
        orderUiState = orderUiState,
        showDivider = index == 2,
        navigateToTurnomaticDetail = navigateToTurnomaticDetail,
        navigateToDetailOrder = navigateToDetailOrder
    )
}
