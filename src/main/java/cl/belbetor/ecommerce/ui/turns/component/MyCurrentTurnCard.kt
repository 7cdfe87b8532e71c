/*
 * Renders a card that shows the user's current turn: a fixed label above a line built from the
 * turn's service letter and number. The caller's modifier sets the card's size and placement. The
 * card keeps no state of its own and reads only those two fields of the given TurnStatusInfoUI.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.heightNormal
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.openSans
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.turns.model.TurnStatusInfoUI

@Composable
fun MyCurrentTurnCard(
    modifier: Modifier = Modifier, turnStatusInfo: TurnStatusInfoUI
) {

    // The same normal100 value sets both the corner radius and the shadow elevation, so changing
    // it in the theme alters both at once.
    Card(
        modifier = modifier, shape = RoundedCornerShape(normal100), elevation = normal100
    ) {
        Column(
            modifier = Modifier.padding(normal100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.label_my_current_turn),
                color = otherColors().secondaryText,
                style = MaterialTheme.typography.h1.copy(fontFamily = openSans)
            )
            // The format resource gets the service letter as its first argument and the turn
            // number as its second, so its placeholders must follow that order. Only the font size
            // differs from the label's style.
            Text(
                text = stringResource(
                    id = R.string.format_my_current_turn,
                    turnStatusInfo.serviceLetter,
                    turnStatusInfo.turnNumber
                ),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h1.copy(fontSize = heightNormal, fontFamily = openSans)
            )
        }
    }
}
