/*
 * Draws one saved card. Its type supplies the brand name, the gradient's two colours and an
 * optional icon. card.default decides between the default label and the set-default button: true
 * shows the label, while false or null shows the button. Both actions only call the given
 * callbacks, and the delete button is always shown.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.paymentMethod.entities.CardPresentation
import cl.belbetor.ecommerce.ui.theme.imageIconMedium
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normalElevation
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.white

/**
 * A saved card in its brand's colours, with its icon (when the brand has one), last four digits,
 * holder and expiry; the default card is marked, any other offers to become the default.
 */
@Composable
fun CreditCardItem(card: CardPresentation, onClickDefault: () -> Unit, onClickDelete: () -> Unit) {
    // Type gives the name, colours and icon used throughout the card.
    val type = card.cardType
    // The brand name serves as the title and also as the icon's content description.
    val brand = stringResource(type.nameTarget)
    // Merging descendants lets screen readers read the card's texts as one element.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = small100)
            .semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(small150),
        elevation = normalElevation,
    ) {
        // The gradient runs from the start colour to the end colour and is applied before the
        // padding, so it fills the padded area.
        Column(
            Modifier
                .background(Brush.horizontalGradient(listOf(type.startColor, type.endColor)))
                .padding(normal100)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is drawn only when the type has one. The brand text still shows without
                // it.
                type.iconCard?.let {
                    Image(painterResource(it), contentDescription = brand, modifier = Modifier.size(imageIconMedium))
                }
                // The weight pushes the default label to the end of the row.
                Text(brand, Modifier.weight(1f).padding(horizontal = small100), color = white, style = MaterialTheme.typography.subtitle1)
                // Uses == true, so a null default counts as not default.
                if (card.default == true) {
                    Text(stringResource(R.string.lbl_default_card), color = white, style = MaterialTheme.typography.caption)
                }
            }
            Text(
                stringResource(R.string.format_card_last_digits, card.lastFourDigits),
                Modifier.padding(vertical = small100),
                color = white,
                style = MaterialTheme.typography.h6,
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                // An unknown holder shows as empty text.
                Text(card.holder.orEmpty(), Modifier.weight(1f), color = white, style = MaterialTheme.typography.body2)
                // The year is reduced modulo 100, so 2027 becomes 27. The month is passed
                // unchanged.
                Text(
                    stringResource(R.string.format_card_expiration, card.expirationMonth, card.expirationYear % CENTURY),
                    color = white,
                    style = MaterialTheme.typography.body2,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The opposite check to the label above, so each card shows exactly one of the
                // label and this button.
                if (card.default != true) {
                    TextButton(onClick = onClickDefault) { Text(stringResource(R.string.lbl_set_default_card), color = white) }
                }
                // The spacer pushes the delete button to the end of the row.
                Spacer(Modifier.weight(1f))
                // Delete is offered for every card, the default one included.
                IconButton(onClick = onClickDelete) {
                    Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.lbl_delete_card), tint = white)
                }
            }
        }
    }
}

/**
 * Divisor that keeps the last two digits of the expiry year.
 */
private const val CENTURY = 100
