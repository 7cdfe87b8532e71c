/*
 * Draws a raised card with one primary button that starts the buy flow. It keeps no state, and a
 * tap only invokes the navigateToOffers lambda passed in by the caller.
 */
package cl.belbetor.ecommerce.ui.subscriptions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * Because of this opt-in marker, every caller must itself carry the marker or opt in to the
 * experimental Material API.
 */
@ExperimentalMaterialApi
@Composable
fun SubscriptionsBottomContent(navigateToOffers: () -> Unit) {
    Card(
        elevation = small100,
    ) {

        Column(
            modifier = Modifier.padding(normal100),
            verticalArrangement = Arrangement.Top,
        ) {

            GreenPrimaryButton(
                text = stringResource(id = R.string.order_go_to_buy),
                textColor = Color.White, onClick = navigateToOffers
            )
        }
    }
}
