/*
 * Draws the add-card form from four ValidationField objects that the caller owns. Each field's
 * text StateFlow is collected so its input redraws on every change, and typed text goes back
 * through that field's setText. The error flag of each input comes from the field's
 * hasIncompleteValidator() at composition time. Number and holder take the full width, while
 * expiry and CVV share one row in equal halves. The form never checks its own fields: whether Save
 * is enabled is decided by the caller through isSaveEnabled, and both buttons only call back.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPasswordTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.component.GreenSecondaryButton
import cl.belbetor.ecommerce.ui.common.validations.fields.ValidationField
import cl.belbetor.ecommerce.ui.theme.small100

/** The add-card form: number, holder, expiry (MMAA) and CVV; saving waits for all four. */
@Composable
fun FormCreditCard(
    numberField: ValidationField,
    holderField: ValidationField,
    expirationField: ValidationField,
    cvvField: ValidationField,
    isSaveEnabled: Boolean,
    onClickSave: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // CVV is collected here instead of going through CardTextField because it uses the password
    // input, which takes a placeholder and helper text instead of a label.
    val cvv by cvvField.text.collectAsState()
    // small100 is the gap between every child of the column and, below, between the two inputs of
    // the row.
    Column(verticalArrangement = Arrangement.spacedBy(small100)) {
        CardTextField(R.string.lbl_card_number, numberField, KeyboardType.Number)
        CardTextField(R.string.lbl_card_holder, holderField, KeyboardType.Text)
        Row(horizontalArrangement = Arrangement.spacedBy(small100)) {
            // weight(1f) is only reachable inside the Row's scope; with CVV also at 1f, each input
            // gets half of the row.
            CardTextField(R.string.lbl_card_expiration, expirationField, KeyboardType.Number, Modifier.weight(1f))
            GreenPasswordTextField(
                modifier = Modifier.weight(1f),
                placeholder = stringResource(R.string.lbl_card_cvv),
                helper = stringResource(R.string.lbl_digits_cvv_other),
                value = cvv,
                isError = cvvField.hasIncompleteValidator(),
                onTextChange = cvvField::setText,
                opts = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
        }
        // enabled comes straight from isSaveEnabled, so this form never reads the fields' validity
        // itself.
        GreenPrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.lbl_save_card), enabled = isSaveEnabled, onClick = onClickSave)
        GreenSecondaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.cancel_label), onClick = onClickCancel)
    }
}

/**
 * Shared outlined input bound to one ValidationField; the default Modifier lets the expiry input
 * pass its row weight.
 */
@Composable
private fun CardTextField(@StringRes label: Int, field: ValidationField, keyboardType: KeyboardType, modifier: Modifier = Modifier) {
    // Collecting the field's StateFlow makes this input recompose after every setText, including
    // the ones it sends itself.
    val text by field.text.collectAsState()
    // hasIncompleteValidator() is a plain call read on each recomposition, so the error flag
    // follows the text collected just above.
    GreenOutlinedTextField(
        modifier = modifier,
        label = stringResource(label),
        text = text,
        hasError = field.hasIncompleteValidator(),
        onTextChanged = field::setText,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}
