/*
 * Draws one suggested-product card holding a fixed placeholder image; it takes no product data.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.small100

/** A suggested product's card (a placeholder picture). */
@Composable
fun HealthNeedsSuggestedProductItem() {
    Card {
        // contentDescription is null, so accessibility services treat the picture as decorative;
        // its size is fixed at 96dp inside small padding.
        Image(painterResource(R.drawable.img_placeholder), contentDescription = null, modifier = Modifier.padding(small100).size(96.dp))
    }
}
