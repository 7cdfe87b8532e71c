/*
 * One sentence suffices: a rounded, flat Material card in a given color, holding a drawable inset
 * by small100 and sized wholly by the caller's modifier.
 */
package cl.belbetor.ecommerce.ui.checkstock.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.zeroDp

/** A flat card of the size the modifier gives, in [color], with the icon in its middle. */
@Composable
fun CardSizeDefault(modifier: Modifier = Modifier, @DrawableRes imageVectorId: Int, color: Color) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(small100),
        backgroundColor = color,
        elevation = zeroDp
    ) {
        // contentDescription is null, so accessibility services skip the icon, which is decoration
        // only.
        Image(
            painter = painterResource(id = imageVectorId),
            contentDescription = null,
            modifier = Modifier.padding(small100)
        )
    }
}
