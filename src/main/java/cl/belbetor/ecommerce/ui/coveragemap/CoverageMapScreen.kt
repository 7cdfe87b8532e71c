/*
 * Builds the manual address form from several flows of CoverageMapViewModel: form text, zone
 * lists, selected zone, a loading flag and an error message. Each field reports its changes back
 * to the view model, and the save button calls onSave. The screen navigates to the address list
 * only when the view model emits NavigateToAddresses on its event flow. The full-screen loader
 * covers the form while loading.
 */
package cl.belbetor.ecommerce.ui.coveragemap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.address.model.AddAddressAction
import cl.belbetor.ecommerce.ui.base.component.ErrorMessageAlert
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.coveragemap.composable.CoverageMapSelectorForm
import cl.belbetor.ecommerce.ui.coveragemap.viewmodel.CoverageMapViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The manual address form: region and commune with the commune's coverage map, then street, number and name. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CoverageMapScreen(
    navigateUp: () -> Unit,
    navigateToAddresses: () -> Unit,
    viewModel: CoverageMapViewModel = hiltViewModel(),
) {
    val form by viewModel.uiState.collectAsState()
    val zones by viewModel.zonesUiState.collectAsState()
    val zoneSelected by viewModel.zoneSelectedUiState.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    // Keyed on the view model, so collection starts once and survives recomposition; any other
    // event is ignored.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { if (it == AddAddressAction.NavigateToAddresses) navigateToAddresses() }
    }
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_manual_address), navigateUp = navigateUp) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100)) {
                // Placed at the top of the scrolling column, so it scrolls away with the form.
                error?.let { ErrorMessageAlert(messageText = it) }
                // The view model fills two separate parameters of the selector form.
                CoverageMapSelectorForm(viewModel, zoneSelected, zones, viewModel, isUpdateForm = false)
                Field(form.mainStreet, R.string.lbl_address_street, viewModel::onMainStreetChanged)
                Field(form.numberStreet, R.string.lbl_address_number, viewModel::onNumberStreetChanged)
                Field(form.intersection, R.string.lbl_address_intersection, viewModel::onIntersectionChanged)
                Field(form.reference, R.string.lbl_address_reference, viewModel::onReferenceChanged)
                Field(form.name, R.string.lbl_address_name, viewModel::onNameChanged)
                // canSave() runs during composition, so it is re-evaluated only when a collected
                // state recomposes the screen; the button is also disabled while loading, so a
                // second tap cannot start another save.
                GreenPrimaryButton(
                    modifier = Modifier.padding(top = normal100),
                    text = stringResource(R.string.lbl_save_address),
                    enabled = viewModel.canSave() && !loading,
                    onClick = viewModel::onSave,
                )
            }
            // Drawn after the column in the Box, so it sits on top of the form.
            GreenFullScreenLoading(isLoading = loading)
        }
    }
}

/**
 * A single-line field with no error state; label is a string resource id.
 */
@Composable
private fun Field(value: String, label: Int, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth().padding(top = small100),
        label = { Text(stringResource(label)) },
        singleLine = true,
    )
}
