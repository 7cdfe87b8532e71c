/*
 * Draws the pin map for adding or editing an address, fed by four flows of
 * AddEditAddressMapViewModel. Each time the params change they are handed to setupUI. A single
 * collector handles the view model's events: save results go back to onActionResult, and
 * NavigateToAddresses leaves the screen. The confirm button sends the pin's current coordinates to
 * getLocationByCoordinates, and a full-screen loader covers the form while a request runs.
 */
package cl.belbetor.ecommerce.ui.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.address.component.PinMapStandIn
import cl.belbetor.ecommerce.ui.address.model.AddAddressAction
import cl.belbetor.ecommerce.ui.address.model.AddManualMapParams
import cl.belbetor.ecommerce.ui.address.viewmodel.AddEditAddressMapViewModel
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.COVERAGE_HEIGHT
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The pin on a map: the address found there is saved with the typed name and reference. */
@Composable
fun AddEditAddressMapScreen(
    params: AddManualMapParams,
    navigateUp: () -> Unit,
    navigateToAddresses: () -> Unit,
    viewModel: AddEditAddressMapViewModel = hiltViewModel(),
) {
    val form by viewModel.addAddressUiState.collectAsState()
    val position by viewModel.currentUserLocation.collectAsState()
    val mapState by viewModel.mapStateUi.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    // Keyed on params, so setup runs again only when the screen gets different params.
    LaunchedEffect(params) { viewModel.setupUI(params) }
    // Keyed on the view model, so the collector starts once and is not restarted on each
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { event ->
            when (event) {
                // Both outcomes go back to the view model, which decides what follows; events
                // other than these three are ignored.
                AddAddressAction.Successful, AddAddressAction.Error -> viewModel.onActionResult()
                AddAddressAction.NavigateToAddresses -> navigateToAddresses()
                else -> Unit
            }
        }
    }
    // the view model learns the address id in setupUI, after the first composition
    val isEditing = params.addressId.isNotEmpty()
    // Chosen from the params, so the title is right from the first frame.
    val title = if (isEditing) R.string.title_edit_address else R.string.title_add_address
    GreenCrossExtendScaffold(appBarTitle = stringResource(title), navigateUp = navigateUp) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                PinMapStandIn(position, Modifier.fillMaxWidth().height(COVERAGE_HEIGHT))
                Column(Modifier.padding(normal100)) {
                    // Reads the map state's error flag; the alert sits above the street text while
                    // it is set.
                    if (mapState.isError) ErrorMessageAlert(message = R.string.msg_address_not_saved)
                    Text(form.mainStreet, style = MaterialTheme.typography.h6)
                    OutlinedTextField(
                        value = form.name,
                        onValueChange = viewModel::onNameChanged,
                        modifier = Modifier.fillMaxWidth().padding(top = small100),
                        label = { Text(stringResource(R.string.lbl_address_name)) },
                        singleLine = true,
                    )
                    // The reference can be typed only when adding; when editing it keeps the value
                    // the address already has.
                    OutlinedTextField(
                        value = form.reference,
                        onValueChange = viewModel::onReferenceChanged,
                        modifier = Modifier.fillMaxWidth().padding(top = small100),
                        label = { Text(stringResource(R.string.lbl_address_reference)) },
                        singleLine = true,
                        enabled = !isEditing,
                    )
                    // Needs a non-blank name and no request in flight, so a second tap cannot send
                    // a second request.
                    GreenPrimaryButton(
                        modifier = Modifier.padding(top = normal100),
                        text = stringResource(R.string.lbl_confirm_location),
                        enabled = form.name.isNotBlank() && !loading,
                    ) {
                        // With no position yet the tap does nothing, even though the button looks
                        // enabled.
                        position?.let { viewModel.getLocationByCoordinates(it.latitude, it.longitude) }
                    }
                }
            }
            // Drawn after the scrolling column inside the Box, so it lies over the whole form.
            GreenFullScreenLoading(isLoading = loading)
        }
    }
}
