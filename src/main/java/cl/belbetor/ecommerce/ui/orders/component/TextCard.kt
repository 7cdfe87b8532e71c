/*
 * A status badge: bold mini text on a background colour with rounded corners.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.ui.theme.TextMini
import cl.belbetor.ecommerce.ui.theme.fourDp
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.twoDp

/** A status badge: the text on a rounded coloured background. */
@Composable
fun TextCard(text: String, textColor: Color, backgroundColor: Color) {
    // The background comes before the padding in the chain, so the colour also fills the padded
    // area around the text.
    Text(
        text = text,
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(fourDp))
            .padding(horizontal = small50, vertical = twoDp),
        color = textColor,
        fontSize = TextMini,
        fontWeight = FontWeight.Bold,
    )
}
