/*
 * Builds the app's single light theme: a Material colour palette and corner shapes passed to
 * MaterialTheme, plus an OtherColors set for tones without a Material slot. EcommerceTheme wraps
 * content in MaterialTheme with these values and the shared Typography. otherColors() returns one
 * fixed instance rather than reading composition, so it doesn't follow any theme set above its
 * caller.
 */
package cl.belbetor.ecommerce.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Only a light palette exists. Content on primary, secondary and error is white, and content on
 * background and surface is onyx.
 */
private val LightColors = lightColors(
    primary = primaryGreenDark,
    primaryVariant = successGreenDark,
    secondary = primaryGreenLight,
    secondaryVariant = ClubGreen,
    background = white,
    surface = white,
    error = dangerRed,
    onPrimary = white,
    onSecondary = white,
    onBackground = onyxBlack,
    onSurface = onyxBlack,
    onError = white
)

/**
 * Only the radii are set here; Material decides which components use small, medium or large.
 */
private val AppShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)

/**
 * Colours outside the Material palette. Only the fields read in the app are declared.
 */
@Immutable
data class OtherColors(
    val primary: Color,
    val primaryBrand: Color,
    val secondaryBrand: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val tertiaryText: Color,
    val inverseText: Color,
    val linkText: Color,
    val headerLine: Color,
    val dividers: Color,
    val secondaryButtons: Color,
    val stepsButtonOnBoardingColor: Color,
    val progressColor: Color,
    val onSuccessColor: Color,
    val disabledStates: Color,
    val withoutStockTextColor: Color,
    val colorBackgroundWithoutStock: Color,
    val gradientOption7Start: Color,
    val background: Color,
    // Top to bottom; Tooltip draws its arrow with the first colour.
    val backgroundTooltip: List<Color>
)

/**
 * The tooltip gradient runs from the dark brand green to the dark success green, so its arrow
 * takes primaryGreenDark.
 */
private val LightOtherColors = OtherColors(
    primary = primaryGreenDark,
    primaryBrand = primaryGreenDark,
    secondaryBrand = primaryGreenLight,
    primaryText = onyxBlack,
    secondaryText = heavyGray,
    tertiaryText = gray,
    inverseText = white,
    linkText = primaryGreenDark,
    headerLine = primaryGreenLight,
    dividers = platinum,
    secondaryButtons = chromeWhiteLight,
    stepsButtonOnBoardingColor = primaryGreenDark,
    progressColor = primaryGreenLight,
    onSuccessColor = successGreenDark,
    disabledStates = silver,
    withoutStockTextColor = dangerRed,
    colorBackgroundWithoutStock = surfaceRed,
    gradientOption7Start = greenLight,
    background = white,
    backgroundTooltip = listOf(primaryGreenDark, successGreenDark)
)

@Composable
fun otherColors(): OtherColors = LightOtherColors

@Composable
fun EcommerceTheme(content: @Composable () -> Unit) {
    // Typography is the value defined alongside the fonts, not Material's default.
    MaterialTheme(
        colors = LightColors,
        typography = Typography,
        shapes = AppShapes,
        content = content
    )
}
