/*
 * Turns a saved card from the backend into what the payment-method screen draws. The card's own
 * fields are copied unchanged, and a CardTypePresentation chosen by brand supplies two colours, an
 * optional icon and a name resource.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentMethod.mapper

import androidx.compose.ui.graphics.Color
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.paymentMethods.entities.CardResponse
import cl.belbetor.ecommerce.ui.paymentMethod.entities.CardPresentation
import cl.belbetor.ecommerce.ui.paymentMethod.entities.CardTypePresentation
import cl.belbetor.ecommerce.ui.paymentMethod.entities.CreditCardType
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.onyxBlack
import javax.inject.Inject

class CardMapper @Inject constructor() {
    /**
     * The brand string must equal a CreditCardType entry name exactly, case included. For example,
     * "VISA" matches, while "Visa" or null falls back to OTHER.
     */
    fun toPresentation(card: CardResponse) = CardPresentation(
        bin = card.bin,
        cardType = toCardType(CreditCardType.entries.firstOrNull { it.name == card.brand } ?: CreditCardType.OTHER),
        default = card.default,
        expirationMonth = card.expirationMonth,
        expirationYear = card.expirationYear,
        holder = card.holder,
        id = card.id,
        lastFourDigits = card.lastFourDigits,
    )

    /** The brand's colours, icon and name; a card of another brand has none of its own. */
    fun toCardType(type: CreditCardType) = when (type) {
        // The when has no else branch, so adding a CreditCardType entry stops compilation until a
        // branch is added here. Each brand passes its two colours in constructor order.
        CreditCardType.VISA -> CardTypePresentation(
            Color(0xFF1A1F71), Color(0xFF3D63DD), R.drawable.ic_card_visa, nameTarget = R.string.lbl_card_visa, cardType = type
        )
        CreditCardType.MASTERCARD -> CardTypePresentation(
            Color(0xFFEB001B), Color(0xFFF79E1B), R.drawable.ic_card_mastercard, nameTarget = R.string.lbl_card_mastercard, cardType = type
        )
        CreditCardType.AMEX -> CardTypePresentation(
            Color(0xFF006FCF), Color(0xFF5AB0F0), R.drawable.ic_card_amex, nameTarget = R.string.lbl_card_amex, cardType = type
        )
        CreditCardType.DINERS -> CardTypePresentation(
            Color(0xFF0B3D5C), Color(0xFF6D8FA8), R.drawable.ic_card_diners, nameTarget = R.string.lbl_card_diners, cardType = type
        )
        // OTHER uses the theme's onyxBlack and gray and a null icon, so a card of an unrecognised
        // brand is drawn without a logo.
        CreditCardType.OTHER -> CardTypePresentation(onyxBlack, gray, null, nameTarget = R.string.lbl_card_other, cardType = type)
    }
}
