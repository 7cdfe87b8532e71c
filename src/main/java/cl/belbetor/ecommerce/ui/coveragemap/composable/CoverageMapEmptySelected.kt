/*
 * Shows a centred pin icon above a message, on the dividers background colour, filling whatever
 * space the caller's modifier gives it.
 */
package cl.belbetor.ecommerce.ui.coveragemap.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.otherColors

/** In place of the coverage map while no region and commune are chosen. */
@Composable
fun CoverageMapEmptySelected(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the background is chained after it, so any padding it
    // carries lies outside the coloured area.
    Column(
        modifier.background(otherColors().dividers),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the pin as decorative, because the text below carries
        // the meaning.
        Image(painterResource(R.drawable.ic_pin_location), contentDescription = null)
        // The text is centred too, so a message that wraps stays lined up under the icon.
        Text(
            stringResource(R.string.lbl_coverage_map_empty),
            color = otherColors().secondaryText,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
