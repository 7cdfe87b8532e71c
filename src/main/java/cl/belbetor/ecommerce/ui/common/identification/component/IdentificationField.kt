/*
 * Renders the identification input from an IdentificationFieldState and forwards typing and focus
 * events to the delegate, which owns the state; the composable keeps none of its own. The delegate
 * formats and validates each edit and publishes a new state. Recomposition then redraws the text,
 * error colour, spinner and helper from that state. The caller supplies the FocusRequester so it
 * can move focus into the field. It also chooses the IME action, so the field either passes focus
 * down or closes the keyboard when it is last in a form.
 */
package cl.belbetor.ecommerce.ui.common.identification.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.theme.dangerRed
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.imageIconMedium
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.twoDp

/**
 * Document number (RUT) field with its helper text below, red while the state has an error. Text
 * and focus changes go to [delegate]; a spinner shows while the document is being checked.
 */
@Composable
fun IdentificationField(
    modifier: Modifier = Modifier,
    identificationFieldState: IdentificationFieldState,
    delegate: IdentificationFieldViewModelDelegate,
    identificationFocusRequester: FocusRequester,
    imeAction: ImeAction = ImeAction.Next
) {
    // Read once per composition; the keyboard actions below use it to move or drop focus without
    // needing references to the sibling fields.
    val focusManager = LocalFocusManager.current

    // The caller's modifier goes on the column, so the helper text stays aligned with the input
    // under any outer padding.
    Column(modifier = modifier.fillMaxWidth()) {
        // CenterEnd stacks the spinner over the trailing end of the text field instead of beside
        // it, so the layout does not shift while loading.
        Box(contentAlignment = Alignment.CenterEnd) {
            // The text shown is always the delegate's formatted value, fed back through the state,
            // never the raw keystrokes; each focus change, losing focus included, also goes to the
            // delegate.
            GreenOutlinedTextField(
                modifier = Modifier
                    .focusRequester(identificationFocusRequester)
                    .onFocusChanged { delegate.onIdentificationFocusChanged(it.isFocused) },
                label = stringResource(id = R.string.rut_input_label),
                text = identificationFieldState.identification,
                hasError = identificationFieldState.hasError,
                onTextChanged = delegate::onIdentificationChanged,
                // Text rather than a number pad, because the check digit may be a 'K'.
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                    imeAction = imeAction
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onDone = { focusManager.clearFocus() }
                )
            )
            // isLoading is cleared by the delegate on the next edit, so typing hides the spinner
            // at once.
            if (identificationFieldState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = normal100)
                        .size(imageIconMedium),
                    color = MaterialTheme.colors.primary,
                    strokeWidth = twoDp
                )
            }
        }

        // helperText is a string resource id, so the state must always hold a valid one; the
        // colour follows hasError alone, whatever message is shown.
        Text(
            text = stringResource(id = identificationFieldState.helperText),
            modifier = Modifier.padding(start = normal100, top = small50),
            color = if (identificationFieldState.hasError) dangerRed else gray,
            style = MaterialTheme.typography.caption
        )
    }
}
