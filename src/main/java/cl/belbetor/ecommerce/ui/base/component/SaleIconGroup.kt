/*
 * Shows up to two product badges in a row: the bioequivalent circle first, then the prescription
 * square, each drawn only when its flag is true. With both flags false the Row has no children.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small50

@Composable
fun SaleIconGroup(modifier: Modifier, isBioequivalent: Boolean, isRestricted: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(small50),
        verticalAlignment = Alignment.Top
    ) {
        if (isBioequivalent) {
            // A null contentDescription marks the badges as decorative, so accessibility services
            // do not announce them.
            Image(
                painter = painterResource(id = R.drawable.ic_bioequivalent_circle),
                contentDescription = null,
                modifier = Modifier.size(normal100)
            )
        }
        if (isRestricted) {
            Image(
                painter = painterResource(id = R.drawable.ic_prescription_square),
                contentDescription = null,
                modifier = Modifier.size(normal100)
            )
        }
    }
}
