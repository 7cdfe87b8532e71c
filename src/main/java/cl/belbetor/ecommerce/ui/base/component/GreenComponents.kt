/*
 * Shared form and layout building blocks for the app's screens: a text-only button, an error
 * alert, a loading overlay that blocks input, two scaffolds with a back arrow, and outlined fields
 * for plain text and passwords. Both scaffolds wrap their content in a Box, so a
 * GreenFullScreenLoading placed inside the content can cover it through zIndex and swallow taps.
 * Both text fields use greenTextFieldColors, so focused borders, labels and cursors take the
 * theme's primary colour. The password field keeps only its show or hide choice in saveable state;
 * the entered text stays with the caller through value and onTextChange.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import cl.belbetor.ecommerce.ui.theme.THIRTY_PERCENT
import cl.belbetor.ecommerce.ui.theme.black
import cl.belbetor.ecommerce.ui.theme.dangerRed
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.surfaceRed
import cl.belbetor.ecommerce.ui.theme.white
import cl.belbetor.ecommerce.ui.theme.zeroDp

// Spoken by screen readers for the back arrow of both scaffolds.
private const val BACK_DESCRIPTION = "Volver"
/**
 * The eye button gets this same label whether tapping it will show the password or hide it.
 */
private const val SHOW_PASSWORD_DESCRIPTION = "Mostrar contraseña"

/** The app's secondary full-width button: text only, no fill and no border. */
@Composable
fun GreenSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // fillMaxWidth is appended to whatever modifier the caller passes, so the button spans the
    // available width unless that modifier limits the width first.
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.button,
            color = if (enabled) textColor else otherColors().disabledStates,
        )
    }
}

/** The error form of MessageAlert: red surface and icon with the given message. */
@Composable
fun ErrorMessageAlert(
    modifier: Modifier = Modifier,
    @StringRes message: Int? = null,
    messageText: String? = null,
) {
    // Both message forms are passed through unchanged, and MessageAlert decides which one to show;
    // this wrapper only fixes the red surface and icon colours.
    MessageAlert(
        text = message,
        textStr = messageText,
        modifier = modifier,
        surfaceColor = surfaceRed,
        iconColor = dangerRed,
    )
}

/**
 * Dimmed overlay with a centered spinner while isLoading is true; draws nothing otherwise.
 * It consumes clicks so the screen below cannot be used while loading.
 */
@Composable
fun GreenFullScreenLoading(isLoading: Boolean) {
    // Returning early removes the overlay from composition, so nothing blocks input once isLoading
    // turns false.
    if (!isLoading) return

    // zIndex keeps the overlay above siblings declared after it in the same Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1f)
            .background(black.copy(alpha = THIRTY_PERCENT))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = MaterialTheme.colors.primary)
    }
}

/** Scaffold with a white top bar holding a back arrow and the title. */
@Composable
fun GreenCrossSimpleScaffold(
    appBarTitle: String,
    onBackPressed: () -> Unit,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    content: @Composable () -> Unit,
) {
    // The scaffold background is white like the bar, so the bar stands out only through its
    // elevation. That is the default app bar elevation unless the caller passes another value,
    // such as zero for a flat bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = appBarTitle,
                        color = otherColors().secondaryText,
                        style = MaterialTheme.typography.h3,
                        maxLines = 1,
                    )
                },
                navigationIcon = { BackArrowButton(onClick = onBackPressed) },
                backgroundColor = white,
                elevation = elevation,
            )
        },
        backgroundColor = white,
    ) { padding ->
        // A Box so overlays such as GreenFullScreenLoading can stack over the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The scaffold's inner padding is already applied to the Box, so the content starts
            // below the top bar without handling padding itself.
            content()
        }
    }
}

/**
 * Scaffold with a flat white top bar holding only the back arrow, and the title as a
 * GreenCrossHeader below it, above the content.
 */
@Composable
fun GreenCrossExtendScaffold(
    appBarTitle: String,
    navigateUp: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Unlike GreenCrossSimpleScaffold, the title slot here is empty and the bar has zero
    // elevation, so the bar and the header below it read as one white area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { BackArrowButton(onClick = navigateUp) },
                backgroundColor = white,
                elevation = zeroDp,
            )
        },
        backgroundColor = white,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The header sits outside the content Box, so it stays fixed above the content, and
            // overlays placed inside the content do not cover it.
            GreenCrossHeader(title = appBarTitle, modifier = Modifier.padding(horizontal = normal100))
            // Inside the Column, fillMaxSize takes the height left under the header, which gives
            // full-screen content such as GreenFullScreenLoading a bounded area to fill.
            Box(modifier = Modifier.fillMaxSize()) {
                content()
            }
        }
    }
}

/**
 * The back button shared by both scaffolds uses the auto-mirrored arrow, which points the other
 * way in right-to-left layouts, and is tinted with the primary colour.
 */
@Composable
private fun BackArrowButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = BACK_DESCRIPTION,
            tint = MaterialTheme.colors.primary,
        )
    }
}

/** Full-width outlined text field; single line when maxLines is 1. */
@Composable
fun GreenOutlinedTextField(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    hasError: Boolean = false,
    onTextChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = 1,
) {
    // singleLine follows maxLines: any value other than 1 turns it off. For example, maxLines = 3
    // gives a field that grows to three lines and then scrolls.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = label) },
        isError = hasError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        colors = greenTextFieldColors(),
    )
}

/**
 * Full-width password field: hidden by default, shown while the eye button is toggled on. The
 * helper text sits below it, red when isError and gray otherwise.
 */
@Composable
fun GreenPasswordTextField(
    modifier: Modifier = Modifier,
    placeholder: String,
    helper: String? = null,
    value: String,
    isError: Boolean = false,
    editable: Boolean = true,
    onTextChange: (String) -> Unit,
    opts: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    onFocusChange: (Boolean) -> Unit = {},
) {
    // Saveable so the choice survives rotation.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {
        // Focus is reported from the text field itself, so onFocusChange(true) fires only when the
        // field gains focus, not for other children of the Column.
        OutlinedTextField(
            value = value,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { onFocusChange(it.isFocused) },
            enabled = editable,
            label = { Text(text = placeholder) },
            isError = isError,
            visualTransformation = if (passwordVisible) {
                // While passwordVisible is true the text shows as typed; otherwise every character
                // is masked.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        imageVector = if (passwordVisible) {
                            // While the password is visible, the crossed-out eye is shown, marking
                            // that a tap will hide it again.
                            Icons.Filled.VisibilityOff
                        } else {
                            Icons.Filled.Visibility
                        },
                        contentDescription = SHOW_PASSWORD_DESCRIPTION,
                        tint = otherColors().secondaryText,
                    )
                }
            },
            keyboardOptions = opts,
            keyboardActions = actions,
            singleLine = true,
            colors = greenTextFieldColors(),
        )

        // With no helper, the Column holds only the field and leaves no space beneath it.
        helper?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = normal100, top = small50),
                color = if (isError) dangerRed else gray,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

// Brand colour when focused; the error colour comes from the theme.
@Composable
private fun greenTextFieldColors() = TextFieldDefaults.outlinedTextFieldColors(
    backgroundColor = MaterialTheme.colors.surface,
    focusedBorderColor = MaterialTheme.colors.primary,
    focusedLabelColor = MaterialTheme.colors.primary,
    cursorColor = MaterialTheme.colors.primary,
)
