/*
 * Shows a store's open or closed label as a small white-text chip on a green or red rounded
 * background, chosen by isOpen.
 */
package cl.belbetor.ecommerce.ui.checkstock.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.dangerRed
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.successGreenDark
import cl.belbetor.ecommerce.ui.theme.white

/** "Abierta" on green or "Cerrada" on red. */
@Composable
fun StatusPharmacyCard(isOpen: Boolean) {
    // background is applied before padding, so the colored shape also covers the horizontal
    // padding around the text.
    Text(
        text = stringResource(if (isOpen) R.string.lbl_store_open else R.string.lbl_store_closed),
        modifier = Modifier.background(if (isOpen) successGreenDark else dangerRed, MaterialTheme.shapes.small).padding(horizontal = small50),
        color = white,
        style = MaterialTheme.typography.caption,
    )
}
