/*
 * Draws the header row of a terms-and-conditions bottom sheet, with a round close button at the
 * start and the title text beside it. Tapping the button only calls onDismiss, so hiding the sheet
 * is the caller's job; a null title is allowed.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal150
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.textNormal
import cl.belbetor.ecommerce.ui.theme.twoDp

@Composable
fun HealthNeedsTermsAndConditionsBottomSheetHeader(title: String?, onDismiss: () -> Unit) {
    // The title's style copies the theme's h1 and overrides only size and weight, so its font
    // family and other h1 settings still come from the theme.
    Row(
        modifier = Modifier.fillMaxWidth().padding(normal100),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes first, so the size and the cultured background after it are drawn as a
        // circle; moving clip after background would leave a square fill.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.clip(shape = CircleShape).size(normal162).background(cultured)
        ) {
            // The close icon is sized normal150 inside the normal162 button, so it sits centred
            // with a thin margin of background around it.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier.size(normal150),
                tint = Color.Black
            )
        }
        // A null title shows as empty text.
        Text(
            modifier = Modifier.padding(start = normal100, top = twoDp),
            text = title.orEmpty(),
            style = MaterialTheme.typography.h1.copy(
                fontSize = textNormal,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
