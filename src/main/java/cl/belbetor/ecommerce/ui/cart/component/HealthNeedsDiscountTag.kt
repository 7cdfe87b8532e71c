/*
 * Draws a tappable row with a bold ClubGreen label and, after it, a right-pointing arrow in the
 * same green, both centered vertically. The whole row is the click target, so the caller's onClick
 * runs wherever the label or the arrow is tapped.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.ClubGreen
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.poppins
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.textSmall

@Composable
fun HealthNeedsDiscountTag(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable {
            onClick()
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.health_needs_product_savings_tag),
            modifier = Modifier.padding(top = small50),
            color = ClubGreen,
            fontSize = textSmall,
            fontWeight = FontWeight.Bold,
            fontFamily = poppins
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_round_keyboard_arrow_right_24),
            contentDescription = null,
            modifier = Modifier
                .width(normal100)
                .height(normal100),
            tint = ClubGreen
        )
    }
}
