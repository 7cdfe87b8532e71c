/*
 * Named colour constants, grouped into neutrals, brand greens, status tones and warm accents. The
 * theme maps them onto the Material palette and the extra OtherColors set.
 */
package cl.belbetor.ecommerce.ui.theme

import androidx.compose.ui.graphics.Color

// Neutrals
val black = Color(0xFF000000)
/**
 * Each literal is 0xAARRGGBB, and every one here begins with FF, so all these colours are fully
 * opaque.
 */
val white = Color(0xFFFFFFFF)
val onyxBlack = Color(0xFF353839)
val heavyGray = Color(0xFF4A4A4A)
val gray = Color(0xFF6B6B6B)
val grayMedium = Color(0xFF8A8A8A)
val neutral = Color(0xFF9E9E9E)
val grayLight = Color(0xFFBDBDBD)
val silver = Color(0xFFC4C4C4)
val platinum = Color(0xFFE5E5E5)
val whiteSmoke = Color(0xFFF2F2F2)
val cultured = Color(0xFFF5F5F5)

// Brand greens
val primaryGreenDark = Color(0xFF00703C)
val primaryGreenLight = Color(0xFF3FAE49)
val ClubGreen = Color(0xFF00A651)
val greenLight = Color(0xFFA5D6A7)
val chromeWhiteLight = Color(0xFFEAF5E4)
val greenStrokeTurquoise = Color(0xFF2BB3A3)
val Teal200 = Color(0xFF03DAC5)

// Status
val successGreenDark = Color(0xFF1B7A3A)
val successGreenLight = Color(0xFFE3F4E6)
val dangerRed = Color(0xFFD32F2F)
val valencia = Color(0xFFD64541)
val surfaceRed = Color(0xFFFDECEA)

// Warm accents
val yellow = Color(0xFFE0A100)
val cosmicLate = Color(0xFFFFF8E7)
val priceDarkOrange = Color(0xFFD35400)
