/*
 * Shows the empty state for payment methods: a payment icon above a centered, semi-bold caption
 * taken from string resources. The theme supplies the padding (normal100) and the caption color,
 * so the caller only controls size and placement through the modifier.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors

@Composable
fun WithoutCreditCard(modifier: Modifier = Modifier) {
    // The Column's own align(Alignment.Center) overrides the Box's TopStart default, so the
    // content sits in the middle of the space the caller's modifier gives the Box.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(normal100)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the icon, so the caption
            // carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_payment_method),
                contentDescription = null
            )
            // fillMaxWidth gives TextAlign.Center the full column width, so wrapped lines stay
            // centered.
            Text(
                text = stringResource(R.string.lbl_empty_list_cards),
                modifier = Modifier.fillMaxWidth(),
                color = otherColors().secondaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
