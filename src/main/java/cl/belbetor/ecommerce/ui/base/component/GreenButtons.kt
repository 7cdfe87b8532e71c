/*
 * Three Material button wrappers, each stretched to the full width after the caller's modifier.
 * The primary button takes the theme's primary colour, with a themed colour when disabled. The
 * outline button draws its border and text in the primary colour. The last one takes both its
 * colours from the caller, using one colour for its text and border.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.white

/** The app's main full-width button. */
@Composable
fun GreenPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = white,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so padding passed in
    // sits outside the stretched button.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = textColor,
            disabledBackgroundColor = otherColors().disabledStates,
        ),
    ) {
        // Text colour comes from the button's contentColor, which is textColor.
        Text(text, style = MaterialTheme.typography.button)
    }
}

/** The app's secondary full-width button, outlined in the brand colour. */
@Composable
fun GreenOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(oneDp, MaterialTheme.colors.primary),
    ) {
        // Colour is set on the Text itself, so the label stays in the primary colour.
        Text(text, style = MaterialTheme.typography.button, color = MaterialTheme.colors.primary)
    }
}

/** A full-width button in the given colours: [color] for its text and border, on [backgroundColor]. */
@Composable
fun GreenPrimaryButtonIcon(modifier: Modifier = Modifier, text: String, backgroundColor: Color, color: Color, onClick: () -> Unit) {
    // The border and the content colour both use color, so the outline matches the text.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(oneDp, color),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = color),
    ) {
        // Setting color on the Text as well overrides the button's content colour, including its
        // disabled shade.
        Text(text, style = MaterialTheme.typography.button, color = color)
    }
}
