/*
 * Renders a change-password form in one column: a current-password field, a tappable
 * recover-password link, a subtitle, a new-password field with its requirements list, and a
 * confirmation field. Each field's text, error flag and helper are read from the three field
 * objects. Each edit is handed back through the matching callback instead of being stored here.
 * The keyboard's Next action moves focus down through the fields, and Done on the last one clears
 * focus. Only the new-password field keeps local focus state, which decides when its error is
 * shown.
 */
package cl.belbetor.ecommerce.ui.changepassword.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPasswordTextField
import cl.belbetor.ecommerce.ui.common.validations.fields.ConfirmPasswordField
import cl.belbetor.ecommerce.ui.common.validations.fields.NoEmptyField
import cl.belbetor.ecommerce.ui.common.validations.fields.PasswordField
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.otherColors

/**
 * Each field's value comes from its text flow, so typed characters appear only if the caller's
 * callback writes them back into the same field object.
 */
@Composable
fun FormChangePasswordContent(
    modifier: Modifier = Modifier,
    currentPasswordField: NoEmptyField,
    confirmNewPasswordField: ConfirmPasswordField,
    newPasswordField: PasswordField,
    onChangePassword: (String) -> Unit,
    onChangeNewPassword: (String) -> Unit,
    onChangeNewRepeatPassword: (String) -> Unit,
    onClickRecoverPassword: () -> Unit
) {

    // One focus manager serves all keyboard actions; moveFocus(Down) depends on the fields being
    // stacked top to bottom in this column.
    val focus = LocalFocusManager.current


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(small100))

        // The current password's error comes only from hasIncompleteValidator, and its helper text
        // is shown at all times, whatever the validation result.
        GreenPasswordTextField(
            placeholder = stringResource(id = R.string.lbl_old_password),
            helper = stringResource(id = R.string.lbl_old_password_helper),
            value = currentPasswordField.text.collectAsState().value,
            isError = currentPasswordField.hasIncompleteValidator(),
            editable = true,
            onTextChange = onChangePassword,
            opts = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            actions = KeyboardActions(
                onNext = {
                    focus.moveFocus(FocusDirection.Down)
                }
            ))

        Spacer(modifier = Modifier.height(small50))

        // Tapping this text only calls onClickRecoverPassword and changes no field.
        Text(
            text = stringResource(id = R.string.forget_password_button_label),
            modifier = Modifier.clickable(onClick = onClickRecoverPassword),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.subtitle1
        )

        Divider(
            modifier = Modifier.padding(vertical = normal100),
            color = silver
        )

        Text(
            text = stringResource(id = R.string.password_screen_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = otherColors().secondaryText,
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(normal100))

        // Tracks focus of the new-password field only; it is set from that field's onFocusChange
        // and survives recomposition through remember.
        var isFocused by remember {
            mutableStateOf(false)
        }
        // Stays true until the new-password field first gains focus. It is passed to
        // PasswordRequirements as isFirstLoad, so the list can tell the untouched state apart.
        var firstLoad by remember {
            mutableStateOf(true)
        }
        GreenPasswordTextField(
            placeholder = stringResource(id = R.string.password_new_input_label),
            helper = if (isFocused) null else newPasswordField.let {
                if (!it.hasIncompleteValidator()) {
                    null
                } else {
                    stringResource(id = R.string.password_invalid_error)
                }
            },
            value = newPasswordField.text.collectAsState().value,
            isError = if (isFocused) false else newPasswordField.hasIncompleteValidator(),
            editable = true,
            onTextChange = onChangeNewPassword,
            opts = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            actions = KeyboardActions(
                onNext = {
                    focus.moveFocus(FocusDirection.Down)
                }
            ),
            onFocusChange = {
                isFocused = it
                if (isFocused && firstLoad) {
                    // Only the first focus gain flips this flag, and nothing sets it back to true,
                    // so later focus changes leave it false.
                    firstLoad = false
                }
            }
        )
        // isFocusLost is the inverse of isFocused, so the list is recomposed on every focus change
        // of the new-password field, not only on edits.
        PasswordRequirements(
            validations = newPasswordField.activeValidations,
            satisfiedRequirements = newPasswordField.completeValidations,
            isFocusLost = !isFocused,
            isFirstLoad = firstLoad
        )
        Spacer(modifier = Modifier.height(normal100))

        GreenPasswordTextField(
            placeholder = stringResource(id = R.string.confirm_password_input_label),
            helper = confirmNewPasswordField.helper.collectAsState().value?.let {
                stringResource(id = it)
            },
            value = confirmNewPasswordField.text.collectAsState().value,
            isError = confirmNewPasswordField.isError().collectAsState().value,
            onTextChange = onChangeNewRepeatPassword,
            opts = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            actions = KeyboardActions(
                onDone = {
                    focus.clearFocus()
                }
            )
        )
    }
}
