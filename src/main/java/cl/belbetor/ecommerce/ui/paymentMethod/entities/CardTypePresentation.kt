/*
 * Describes how a card type is drawn: gradient start and end colors, an optional icon, and name
 * and CVV help resources.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import cl.belbetor.ecommerce.chile.R

/**
 * helpCvvMessage and helpImageCvv fall back to generic resources unless a type supplies its own.
 */
data class CardTypePresentation(
    val startColor: Color,
    val endColor: Color,
    @DrawableRes val iconCard: Int?,
    @StringRes val helpCvvMessage: Int = R.string.lbl_digits_cvv_other,
    @DrawableRes val helpImageCvv: Int = R.drawable.ic_help_cvv,
    @StringRes val nameTarget: Int,
    val cardType: CreditCardType
)
