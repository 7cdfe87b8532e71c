/*
 * Compose screens for the account area: the Account tab, the profile form, the club level, the
 * account statement and assisted shopping. Each screen reads StateFlows from a Hilt view model
 * with collectAsState and sends user actions back as view-model calls. The sub-screens share one
 * shape: a GreenCrossExtendScaffold with navigateUp, a content column, and a
 * GreenFullScreenLoading overlay driven by the same state. Profile, club and assisted shopping
 * show load failures with the private LoadError, whose retry calls the same loader again. The
 * statement screen has its own retry block.
 */
package cl.belbetor.ecommerce.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.component.BodyInnerPartAssistedShopping
import cl.belbetor.ecommerce.ui.account.component.ClubContent
import cl.belbetor.ecommerce.ui.account.component.CommuneServiceSchedule
import cl.belbetor.ecommerce.ui.account.component.ShoppingSteps
import cl.belbetor.ecommerce.ui.account.viewmodel.AccountViewModel
import cl.belbetor.ecommerce.ui.account.viewmodel.AssistedShoppingViewModel
import cl.belbetor.ecommerce.ui.account.viewmodel.CustomerInvoiceViewModel
import cl.belbetor.ecommerce.ui.account.viewmodel.ProfileDataViewModel
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPasswordTextField
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.viewmodel.UserViewModel
import cl.belbetor.ecommerce.ui.signup.model.GenderUi
import cl.belbetor.ecommerce.ui.theme.greenLight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small50
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The side-menu target that the shell runs itself. */
private const val TARGET_LOGOUT = "logout"

/**
 * The Account tab: the customer's name above the account entries of the app menu (the side menu's,
 * from the shell's [userViewModel]); a guest sees the guest entries (log in, sign-up...). An entry's
 * target is handed to [onEntry], except log out, which the shell's view model runs.
 */
@Composable
fun AccountScreen(
    onEntry: (String) -> Unit,
    viewModel: AccountViewModel = hiltViewModel(),
    userViewModel: UserViewModel = hiltViewModel(),
) {
    // profile stays null until onLoadUserProfile publishes a value, and it is never loaded for a
    // guest.
    val profile by viewModel.userProfile.collectAsState()
    val entries by userViewModel.menuAppUiState.collectAsState()
    // The scope belongs to this composition, so a logout started from it is cancelled if the
    // Account tab leaves composition first.
    val scope = rememberCoroutineScope()
    val isGuest = userViewModel.isGuestUser

    // Keyed on the view model, so the profile is read once per view-model instance and not on
    // every recomposition. A guest skips the read and keeps the guest header.
    LaunchedEffect(viewModel) { if (!isGuest) viewModel.onLoadUserProfile() }

    // onMenuItemSelected is called for every entry, log out included, before the entry is routed.
    val onItem: (MenuItemPresentation) -> Unit = { item ->
        userViewModel.onMenuItemSelected(item)
        if (item.target == TARGET_LOGOUT) {
            // on the main thread: it ends by navigating
            scope.launch(Dispatchers.Main) { userViewModel.onLogoutClicked().collect {} }
        } else {
            // Every target other than TARGET_LOGOUT goes to the caller unchanged, so the caller
            // must know every target the menu can hold.
            onEntry(item.target)
        }
    }

    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(normal100), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_account_avatar), contentDescription = null)
                Column(Modifier.padding(start = normal100)) {
                    if (isGuest) {
                        Text(stringResource(R.string.account_guest_title), style = MaterialTheme.typography.h2)
                        Text(stringResource(R.string.account_guest_message), color = otherColors().secondaryText)
                    } else {
                        // Missing parts are dropped, not shown as "null". For example, firstName
                        // "Ana" with a null lastName gives "Ana", and a null profile gives an
                        // empty name in the greeting.
                        val name = listOfNotNull(profile?.firstName, profile?.lastName).joinToString(" ")
                        Text(stringResource(R.string.account_greeting, name), style = MaterialTheme.typography.h2)
                    }
                }
            }
            Divider()
        }
        // One clickable row per menu entry, each followed by a divider. The description line
        // appears only when the entry has one.
        items(entries) { item ->
            Column(Modifier.fillMaxWidth().clickable { onItem(item) }.padding(normal100)) {
                Text(item.name, style = MaterialTheme.typography.body1, color = otherColors().secondaryText)
                // Without a description the row shows the name alone, so rows can differ in
                // height.
                item.description?.let {
                    Text(it, style = MaterialTheme.typography.subtitle2, color = otherColors().tertiaryText)
                }
            }
            Divider()
        }
    }
}

/** The customer's profile: every field a profile update carries, saved to the backend. */
@Composable
fun ProfileScreen(navigateUp: () -> Unit, viewModel: ProfileDataViewModel = hiltViewModel()) {
    // form is null until the view model has loaded the profile; until then no field is drawn, only
    // the error block and the overlay.
    val form by viewModel.form.collectAsState()
    val institutions by viewModel.institutions.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    val error by viewModel.error.collectAsState()

    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.profile_title), navigateUp = navigateUp) {
        Column(Modifier.padding(horizontal = normal100).verticalScroll(rememberScrollState())) {
            // The retry block sits above the fields and calls onLoadProfile again. Fields already
            // in form stay visible below it.
            if (loading.isError) LoadError(viewModel::onLoadProfile)
            // Each field copies the whole form with one value changed and sends it to
            // onFormChanged. What a field shows comes back through the form flow, so a keystroke
            // only appears after the view model publishes it.
            form?.let { params ->
                GreenOutlinedTextField(
                    label = stringResource(R.string.sign_up_name_label),
                    text = params.firstName.orEmpty(),
                    onTextChanged = { viewModel.onFormChanged(params.copy(firstName = it)) },
                )
                GreenOutlinedTextField(
                    label = stringResource(R.string.sign_up_last_name_label),
                    text = params.lastName.orEmpty(),
                    onTextChanged = { viewModel.onFormChanged(params.copy(lastName = it)) },
                )
                GreenOutlinedTextField(
                    label = stringResource(R.string.sign_up_email_label),
                    text = params.email.orEmpty(),
                    onTextChanged = { viewModel.onFormChanged(params.copy(email = it)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                GreenOutlinedTextField(
                    label = stringResource(R.string.profile_phone_label),
                    text = params.phone.orEmpty(),
                    onTextChanged = { viewModel.onFormChanged(params.copy(phone = it)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                GreenOutlinedTextField(
                    label = stringResource(R.string.profile_birthday_label),
                    text = params.birthday.orEmpty(),
                    onTextChanged = { viewModel.onFormChanged(params.copy(birthday = it)) },
                )
                Text(stringResource(R.string.sign_up_gender_label), color = otherColors().secondaryText)
                Row {
                    // The stored gender is the option's index in GenderUi.entries, not its value:
                    // choosing the second option saves gender = 1. Reordering the enum therefore
                    // changes what saved numbers mean.
                    GenderUi.entries.forEachIndexed { index, gender ->
                        Row(
                            Modifier.selectable(selected = params.gender == index) {
                                viewModel.onFormChanged(params.copy(gender = index))
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null so that taps are handled only by the row's
                            // selectable modifier, which makes the label tappable as well.
                            RadioButton(selected = params.gender == index, onClick = null)
                            Text(gender.value, Modifier.padding(end = small100))
                        }
                    }
                }
                // The form stores the institution id as an Int while the options are keyed by
                // String ids. The shown name is found by comparing the option id with
                // institute?.toString(), so institute 12 matches id "12". An id that is not
                // numeric becomes null through toIntOrNull and clears the institute.
                InstitutionInput(
                    selected = institutions.firstOrNull { it.id == params.institute?.toString() }?.name.orEmpty(),
                    options = institutions.associate { it.id to it.name },
                    onSelected = { viewModel.onFormChanged(params.copy(institute = it.toIntOrNull())) },
                )
                // The password travels in the same form as the other fields and is saved by the
                // same onSaveClicked call.
                GreenPasswordTextField(
                    placeholder = stringResource(R.string.profile_password_label),
                    value = params.password.orEmpty(),
                    onTextChange = { viewModel.onFormChanged(params.copy(password = it)) },
                )
                // An error message is shown only when the error state carries a non-null message.
                error?.message?.let { ErrorMessageAlert(messageText = it) }
                // The saved notice follows loading.isSuccess, so it stays until the loading state
                // changes.
                if (loading.isSuccess) Text(stringResource(R.string.profile_saved), color = MaterialTheme.colors.primary)
                GreenPrimaryButton(
                    modifier = Modifier.padding(vertical = normal100),
                    text = stringResource(R.string.profile_save_button),
                    onClick = viewModel::onSaveClicked,
                )
            }
        }
        // Placed after the Column so that the overlay is drawn above the form while loading.
        GreenFullScreenLoading(isLoading = loading.isLoading)
    }
}

/**
 * A tappable label showing the current institution name that opens a dropdown of all options.
 * Choosing an option hands its id, not its name, to onSelected and closes the menu. associate
 * keeps the list's order, and for duplicate ids the last name wins. The expanded flag is local
 * state, reset when this leaves composition.
 */
@Composable
private fun InstitutionInput(selected: String, options: Map<String, String>, onSelected: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Text(
            stringResource(R.string.sign_up_health_institution_label) + ": " + selected,
            modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = normal100),
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { (id, name) ->
                DropdownMenuItem(onClick = { onSelected(id); expanded = false }) { Text(name) }
            }
        }
    }
}

/** The customer's club level with the club's benefits. */
@Composable
fun ClubScreen(navigateUp: () -> Unit, viewModel: AccountViewModel = hiltViewModel()) {
    // club starts as the default state: an empty level, neither loading nor failed.
    val club by viewModel.clubLevelUiState.collectAsState()

    // Loads once per view-model instance. The retry in LoadError calls the same function.
    LaunchedEffect(viewModel) { viewModel.onLoadClubLevel() }

    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.club_title), navigateUp = navigateUp) {
        Column {
            if (club.isError) LoadError(viewModel::onLoadClubLevel)
            // The level is non-empty only after a successful load. Both the default state and the
            // error state have level "", so ClubContent is hidden in those cases.
            if (club.level.isNotEmpty()) ClubContent(club)
        }
        GreenFullScreenLoading(isLoading = club.isLoading)
    }
}

/** The customer's account statement, downloaded and shown page by page. */
@Composable
fun AccountStatementScreen(navigateUp: () -> Unit, viewModel: CustomerInvoiceViewModel = hiltViewModel()) {
    // The only download call on this screen is the retry button. Pages reach this screen only
    // through statementUiState.
    val statement by viewModel.statementUiState.collectAsState()

    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.statement_title), navigateUp = navigateUp) {
        // The error block is drawn above the page list, and any pages already in the state are
        // still listed below it.
        if (statement.isError) {
            Column(Modifier.padding(horizontal = normal100)) {
                ErrorMessageAlert(message = R.string.statement_error)
                GreenOutlineButton(
                    modifier = Modifier.padding(vertical = normal100),
                    text = stringResource(R.string.account_retry),
                    onClick = viewModel::onDownloadStatement,
                )
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Each page bitmap is scaled to the full width. The description counts from one, so
            // the first of three pages reads as page 1 of 3.
            itemsIndexed(statement.pages) { index, page ->
                Image(
                    bitmap = page.asImageBitmap(),
                    contentDescription = stringResource(
                        R.string.statement_page_description, index + 1, statement.pages.size
                    ),
                    modifier = Modifier.fillMaxWidth().padding(small100),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        GreenFullScreenLoading(isLoading = statement.isLoading)
    }
}

/**
 * Assisted (phone) shopping: the steps, the schedules of the chosen commune and the page's sections;
 * a section's link is handed to [navigateToWeb].
 */
@Composable
fun AssistedShoppingScreen(
    navigateUp: () -> Unit,
    navigateToWeb: (String) -> Unit,
    viewModel: AssistedShoppingViewModel = hiltViewModel(),
) {
    // menu, communes and selectedCommune are separate flows, so the steps, the commune chips and
    // the schedule can each appear on their own.
    val menu by viewModel.menu.collectAsState()
    val communes by viewModel.communes.collectAsState()
    val selected by viewModel.selectedCommune.collectAsState()
    val loading by viewModel.loadingState.collectAsState()

    // The title falls back to the string resource while menu is null or has no title.
    GreenCrossExtendScaffold(
        appBarTitle = menu?.title ?: stringResource(R.string.assisted_shopping_title),
        navigateUp = navigateUp,
    ) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            if (loading.isError) LoadError(viewModel::onLoadAssistedShopping)
            menu?.let {
                it.subtitle?.let { subtitle ->
                    Text(subtitle, Modifier.padding(horizontal = normal100), color = otherColors().secondaryText)
                }
                ShoppingSteps(steps = it.steps)
            }
            // The whole schedule section, heading included, is hidden while the commune list is
            // empty.
            if (communes.isNotEmpty()) {
                Text(
                    stringResource(R.string.assisted_schedule_title),
                    Modifier.padding(normal100),
                    style = MaterialTheme.typography.h3,
                )
                Row(Modifier.padding(horizontal = normal100)) {
                    // A chip is highlighted when it equals the selected commune by ==, so equals
                    // decides the highlight. Tapping a chip only reports it to the view model, and
                    // the highlight moves once selectedCommune changes.
                    communes.forEach { commune ->
                        val isSelected = commune == selected
                        Text(
                            commune.commune.orEmpty(),
                            modifier = Modifier
                                .padding(end = small50)
                                .background(if (isSelected) greenLight else Color.Transparent, RoundedCornerShape(small50))
                                .selectable(selected = isSelected) { viewModel.onCommuneSelected(commune) }
                                .padding(small100),
                            color = if (isSelected) MaterialTheme.colors.primary else otherColors().secondaryText,
                        )
                    }
                }
                // The schedule appears only after a commune is selected. A missing day is shown as
                // an empty string.
                selected?.let {
                    CommuneServiceSchedule(
                        modifier = Modifier.padding(horizontal = normal100, vertical = small100),
                        weekdays = it.weekdays.orEmpty(),
                        saturday = it.saturday.orEmpty(),
                        holiday = it.holidays.orEmpty(),
                    )
                }
            }
            // The page's sections are passed as the steps argument, and their links go to
            // navigateToWeb.
            menu?.let { BodyInnerPartAssistedShopping(navigateToWeb = navigateToWeb, steps = it.sections) }
            Spacer(Modifier.height(normal100))
        }
        GreenFullScreenLoading(isLoading = loading.isLoading)
    }
}

/**
 * The shared load-failure block: a fixed error message and a retry button that calls onRetry.
 */
@Composable
private fun LoadError(onRetry: () -> Unit) {
    Column(Modifier.padding(normal100)) {
        ErrorMessageAlert(message = R.string.account_load_error)
        GreenOutlineButton(
            modifier = Modifier.padding(top = small100),
            text = stringResource(R.string.account_retry),
            onClick = onRetry,
        )
    }
}
