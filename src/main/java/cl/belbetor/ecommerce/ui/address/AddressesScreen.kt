/*
 * Lists the customer's saved addresses from AddressViewModel, with a placeholder when there are
 * none. Tapping a row makes it the current address and goes back. Edit opens the pin map with
 * params built from the address by toMapParams, keeping its id so the map saves an edit. Delete
 * asks the view model to remove it. Two buttons below lead to the search screen and the manual
 * form, and a loader covers the list while addresses load.
 */
package cl.belbetor.ecommerce.ui.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.address.entities.AddressCustomer
import cl.belbetor.ecommerce.ui.address.component.WithoutAddress
import cl.belbetor.ecommerce.ui.address.model.AddManualMapParams
import cl.belbetor.ecommerce.ui.address.viewmodel.AddressViewModel
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/** The saved addresses: choosing one makes it the current address; each can be edited on the map or deleted. */
@Composable
fun AddressesScreen(
    navigateUp: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToForm: () -> Unit,
    navigateToMap: (AddManualMapParams) -> Unit,
    viewModel: AddressViewModel = hiltViewModel(),
) {
    val addresses by viewModel.addressList.collectAsState()
    val loading by viewModel.isLoadingAddress.collectAsState()
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_addresses), navigateUp = navigateUp) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100)) {
            // The placeholder replaces only the list; the two buttons below are still shown.
            if (addresses.isEmpty()) WithoutAddress(Modifier.fillMaxWidth())
            // Selecting calls the view model and navigates up at once, without waiting for the
            // selection to finish.
            addresses.forEach { address ->
                AddressItem(
                    address = address,
                    onClick = {
                        viewModel.onSelectAddress(address)
                        navigateUp()
                    },
                    onEdit = { navigateToMap(address.toMapParams()) },
                    onDelete = { viewModel.onDeleteAddress(address) },
                )
                Divider(color = otherColors().dividers)
            }
            // The search screen, where a place or the user's position leads on to the pin map.
            GreenPrimaryButton(Modifier.padding(top = normal100), text = stringResource(R.string.lbl_search_address), onClick = navigateToSearch)
            GreenOutlineButton(Modifier.padding(top = small100), text = stringResource(R.string.lbl_manual_address), onClick = navigateToForm)
        }
        // A sibling of the scrolling column in the scaffold's content, placed after it, so it
        // covers the list while loading.
        GreenFullScreenLoading(isLoading = loading)
    }
}

/**
 * The whole row selects the address; the edit and delete TextButtons take their own taps, so
 * pressing them does not also select.
 */
@Composable
private fun AddressItem(address: AddressCustomer, onClick: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = small100), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(address.name, style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold))
            // A null address line is shown as empty text rather than hiding the line.
            Text(address.address.orEmpty(), style = MaterialTheme.typography.body2)
            // The reference line is left out when it is blank.
            if (address.reference.isNotBlank()) Text(address.reference, color = otherColors().secondaryText, style = MaterialTheme.typography.body2)
            // Marks the preferred address as the current one.
            if (address.preferred) Text(stringResource(R.string.lbl_current_address), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.caption)
        }
        TextButton(onClick = onEdit) { Text(stringResource(R.string.lbl_edit_address)) }
        TextButton(onClick = onDelete) { Text(stringResource(R.string.lbl_delete_address)) }
    }
}

/** The pin map's start for editing a saved address: it keeps its id. */
private fun AddressCustomer.toMapParams() = AddManualMapParams(
    addressId = id.orEmpty(),
    isPreferred = preferred,
    stateCode = stateCode,
    city = city,
    reference = reference,
    latitude = latitude.toDoubleOrNull() ?: 0.0,
    longitude = longitude.toDoubleOrNull() ?: 0.0,
    address = address1,
    name = name,
)
