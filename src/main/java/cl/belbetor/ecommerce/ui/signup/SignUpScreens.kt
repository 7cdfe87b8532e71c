/*
 * Two sign-up steps. SignUpScreen binds the customer's data to SignUpViewModel, moves to the
 * password step only when a NavigateToPassword event carrying SignUpData arrives, and moves focus
 * to the identification field on each focusFieldForm emission. PasswordScreen takes that
 * SignUpData, shows the password rules as they are met, creates the account and passes the event's
 * path to onAccountCreated. The private helpers bind one text field, the birth date and the
 * health-institution menu, and they report changes only through callbacks.
 */
package cl.belbetor.ecommerce.ui.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPasswordTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.entities.ActionResultMessage
import cl.belbetor.ecommerce.ui.changepassword.component.PasswordRequirements
import cl.belbetor.ecommerce.ui.common.identification.component.IdentificationField
import cl.belbetor.ecommerce.ui.common.validations.fields.ValidationField
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import cl.belbetor.ecommerce.ui.signup.events.SignUpEvent
import cl.belbetor.ecommerce.ui.signup.model.GenderUi
import cl.belbetor.ecommerce.ui.signup.viewmodel.PasswordViewModel
import cl.belbetor.ecommerce.ui.signup.viewmodel.SignUpViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import java.text.SimpleDateFormat
import java.util.Locale

/** Sign-up, step 1: the customer's data; continue checks e-mail and document with the server. */
@Composable
fun SignUpScreen(
    navigateUp: () -> Unit,
    onNavigateToPassword: (SignUpData) -> Unit,
    viewModel: SignUpViewModel = hiltViewModel(),
) {
    val identification by viewModel.identificationState.collectAsState()
    val birthDay by viewModel.birthDayUiState.collectAsState()
    val gender by viewModel.genderUiState.collectAsState()
    val institution by viewModel.healthInstitutionUiState.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    val termsChecked by viewModel.isTermsAndCondChecked().collectAsState()
    val error by viewModel.error.collectAsState()
    val action by viewModel.actionResult.collectAsState()
    // Remembered so the same requester is attached to the field and reused by the focus collector
    // below.
    val identificationFocus = remember { FocusRequester() }

    // Keyed on the view model, so it collects once for this screen and stops when the screen
    // leaves; events of other kinds are ignored here.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { if (it is SignUpEvent.NavigateToPassword) onNavigateToPassword(it.signUpData) }
    }
    // Every emission asks for focus on the identification field, whatever value it carries.
    LaunchedEffect(viewModel) { viewModel.focusFieldForm.collect { identificationFocus.requestFocus() } }

    GreenCrossSimpleScaffold(appBarTitle = stringResource(R.string.sign_up_title), onBackPressed = navigateUp) {
        Column(Modifier.padding(horizontal = normal100).verticalScroll(rememberScrollState())) {
            // Any non-null error shows one generic message instead of the error's own text; a
            // ResourceMessage action shows its own resource, and other action kinds show nothing.
            if (error != null) ErrorMessageAlert(message = R.string.sign_up_generic_error)
            (action as? ActionResultMessage.ResourceMessage)?.let { ErrorMessageAlert(message = it.message) }
            IdentificationField(
                identificationFieldState = identification,
                delegate = viewModel,
                identificationFocusRequester = identificationFocus,
            )
            // Name and last name use the default keyboard, and their text goes through the view
            // model's handlers instead of straight into the field.
            FieldInput(viewModel.nameField, R.string.sign_up_name_label, viewModel::onNameChanged)
            FieldInput(viewModel.lastNameField, R.string.sign_up_last_name_label, viewModel::onLastNameChanged)
            // The e-mail field also reports focus changes to the view model.
            FieldInput(
                viewModel.emailField,
                R.string.sign_up_email_label,
                viewModel::onEmailChanged,
                KeyboardOptions(keyboardType = KeyboardType.Email),
                Modifier.onFocusChanged(viewModel::onEmailFocusChanged),
            )
            FieldInput(
                viewModel.phoneField,
                R.string.sign_up_phone_label,
                viewModel::onPhoneNumberChanged,
                KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            // The error flag comes from view-model state; the input only hands on dates it could
            // parse.
            BirthDateInput(hasError = birthDay.birthDateError, onDate = { viewModel.onBirthDateChanged(it) })
            Text(stringResource(R.string.sign_up_gender_label), color = otherColors().secondaryText)
            Row {
                // The position in GenderUi.entries is the value sent as the selection. The whole
                // row is selectable, so tapping the label also selects, and RadioButton gets
                // onClick = null so a tap is handled only once.
                GenderUi.entries.forEachIndexed { index, item ->
                    Row(
                        Modifier.selectable(selected = gender.selectedIndex == index) { viewModel.onGenderChanged(index) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = gender.selectedIndex == index, onClick = null)
                        Text(item.value, Modifier.padding(end = small100))
                    }
                }
            }
            // The institution picker is composed only while the view model marks it visible.
            if (institution.isVisible) {
                HealthInstitutionInput(
                    selected = institution.selectedInstitution,
                    options = institution.options,
                    onSelected = viewModel::onHealthInstitutionChanged,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checking and unchecking both go to the view model, and the box shows the
                // collected state.
                Checkbox(checked = termsChecked, onCheckedChange = viewModel::onTermsAndConditionsChecked)
                Text(stringResource(R.string.sign_up_terms_label))
            }
            Spacer(Modifier.height(normal100))
            // isFormValid() is a plain call, evaluated again on each recomposition of this screen.
            GreenPrimaryButton(
                text = stringResource(R.string.sign_up_continue_button),
                enabled = viewModel.isFormValid(),
                onClick = viewModel::onValidateParamsSignUpClicked,
            )
            Spacer(Modifier.height(normal100))
        }
        // Drawn after the column, so the overlay covers the whole form.
        GreenFullScreenLoading(isLoading = loading.isLoading)
    }
}

/** Sign-up, step 2: the password, with its rules shown as they are met. */
@Composable
fun PasswordScreen(
    signUpData: SignUpData,
    navigateUp: () -> Unit,
    onAccountCreated: (String?) -> Unit,
    viewModel: PasswordViewModel = hiltViewModel(),
) {
    val password by viewModel.passwordField.text.collectAsState()
    val confirm by viewModel.confirmPasswordField.text.collectAsState()
    // The confirm field's error flag is collected here so that the input below can gate it.
    val confirmError by viewModel.confirmPasswordField.isError().collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    // The sign-in state is collected only for its loading flag, which feeds the overlay.
    val signIn by viewModel.signInUiState.collectAsState()
    val error by viewModel.error.collectAsState()

    LaunchedEffect(viewModel) {
        // The path carried by the event may be null and is passed on unchanged.
        viewModel.event.collect { if (it is SignUpEvent.NavigateToSpecificPath) onAccountCreated(it.path) }
    }

    GreenCrossSimpleScaffold(appBarTitle = stringResource(R.string.sign_up_password_title), onBackPressed = navigateUp) {
        Column(Modifier.padding(horizontal = normal100).verticalScroll(rememberScrollState())) {
            // Any error shows one fixed creation-failure message.
            if (error != null) ErrorMessageAlert(message = R.string.sign_up_create_error)
            GreenPasswordTextField(
                placeholder = stringResource(R.string.password_new_input_label),
                value = password,
                onTextChange = viewModel::onPasswordChanged,
            )
            // isFirstLoad stays true while the password is empty.
            PasswordRequirements(
                validations = viewModel.passwordField.activeValidations,
                satisfiedRequirements = viewModel.passwordField.completeValidations,
                isFirstLoad = password.isEmpty(),
            )
            // The mismatch error shows only once something has been typed into the confirmation.
            GreenPasswordTextField(
                placeholder = stringResource(R.string.confirm_password_input_label),
                value = confirm,
                isError = confirm.isNotEmpty() && confirmError,
                onTextChange = viewModel::onConfirmPasswordChanged,
            )
            Spacer(Modifier.height(normal100))
            // The SignUpData from step one is sent unchanged along with the password.
            GreenPrimaryButton(
                text = stringResource(R.string.sign_up_create_button),
                enabled = viewModel.isFormValid(),
                onClick = { viewModel.onCreateAccountClicked(signUpData) },
            )
        }
        // The overlay covers both account creation and the sign-in that follows it.
        GreenFullScreenLoading(isLoading = loading.isLoading || signIn.isLoading)
    }
}

/**
 * label is a string resource id, and changes go to onChange instead of the field, so the caller
 * decides how the text is stored.
 */
@Composable
private fun FieldInput(
    field: ValidationField,
    label: Int,
    onChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    modifier: Modifier = Modifier,
) {
    // helper holds an optional string resource id with the field's current message.
    val text by field.text.collectAsState()
    val helper by field.helper.collectAsState()
    // The error shows only when there is text and the field's isError flow is true, so an empty
    // field is never red.
    GreenOutlinedTextField(
        modifier = modifier,
        label = stringResource(label),
        text = text,
        hasError = text.isNotEmpty() && field.isError().collectAsState().value,
        onTextChanged = onChange,
        keyboardOptions = keyboardOptions,
    )
    // The helper message is hidden while the field is empty.
    if (text.isNotEmpty()) helper?.let { Text(stringResource(it), color = MaterialTheme.colors.error) }
}

/** The birth date typed as DD/MM/AAAA; each complete, real date is handed on. */
@Composable
private fun BirthDateInput(hasError: Boolean, onDate: (java.util.Date) -> Unit) {
    // Kept with remember instead of view-model state, so the typed text resets when this input
    // leaves composition.
    var text by remember { mutableStateOf("") }
    // Each change builds a non-lenient formatter and parses only at the full length of 10
    // characters. For example, "15/08/1990" is handed on, while "31/02/2000" fails to parse and is
    // dropped by runCatching.
    GreenOutlinedTextField(
        label = stringResource(R.string.sign_up_birth_date_label),
        text = text,
        hasError = hasError,
        onTextChanged = { value ->
            text = value
            val format = SimpleDateFormat(BIRTH_DATE_PATTERN, Locale.getDefault()).apply { isLenient = false }
            if (value.length == BIRTH_DATE_PATTERN.length) runCatching { format.parse(value) }.getOrNull()?.let(onDate)
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
    // The legal-age message shows whenever hasError is true.
    if (hasError) Text(stringResource(R.string.sign_up_legal_age_error), color = MaterialTheme.colors.error)
}

@Composable
private fun HealthInstitutionInput(selected: String, options: Map<Int, String>, onSelected: (Pair<Int, String>) -> Unit) {
    // Opens from a tap on the label and closes on dismissal or on a choice.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // The label is followed by ": " and the currently selected name.
        Text(
            stringResource(R.string.sign_up_health_institution_label) + ": " + selected,
            modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = normal100),
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Entries are sorted by integer key, so the menu order does not depend on the map's
            // order; a choice sends (id, name) and then closes the menu.
            options.entries.sortedBy { it.key }.forEach { (id, name) ->
                DropdownMenuItem(onClick = { onSelected(id to name); expanded = false }) { Text(name) }
            }
        }
    }
}

/**
 * Serves both as the parse format and, through its length of 10, as the length a complete date
 * must reach.
 */
private const val BIRTH_DATE_PATTERN = "dd/MM/yyyy"
