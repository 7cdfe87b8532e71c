/*
 * Draws the empty state for addresses: a pin icon above a centred, semi-bold h2 message in the
 * secondary text colour, with the Column centred inside a Box sized by the caller's modifier.
 */
package cl.belbetor.ecommerce.ui.address.component

import androidx.compose.foundation.Image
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
fun WithoutAddress(modifier: Modifier = Modifier){
Box(modifier = modifier) {
    // Centring only shows if the caller's modifier gives the Box more room than the Column needs.
    Column(
        modifier = Modifier
            .padding(normal100)
            .align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description marks the icon as decorative, so accessibility services skip it and
        // the text below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_pin_location),
            contentDescription = null
        )
        // Full width lets TextAlign.Center centre each wrapped line across the column.
        Text(
            text = stringResource(id = R.string.lbl_address_empty),
            modifier = Modifier.fillMaxWidth(),
            color = otherColors().secondaryText,
            style = MaterialTheme.typography.h2.copy(
                fontWeight = FontWeight.SemiBold
            ),
            textAlign = TextAlign.Center,
        )
    }

}
}
