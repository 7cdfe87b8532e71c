/*
 * Shows one store's detail: it asks the view model to load the store with the given id, then draws
 * its address, city, phone and hours, with the name as the app bar title. Open or closed comes
 * from the caller's isOpen flag, not from the loaded store.
 */
package cl.belbetor.ecommerce.ui.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.checkstock.component.StatusPharmacyCard
import cl.belbetor.ecommerce.ui.store.viewmodel.StoreDetailViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.chile.R

/** A store's detail: name, address, phone, hours and whether it is open now ([isOpen], from the list). */
@Composable
fun StoreDetailScreen(storeId: String, isOpen: Boolean, navigateUp: () -> Unit, viewModel: StoreDetailViewModel = hiltViewModel()) {
    val store by viewModel.storeDetail.collectAsState()
    // Keyed on storeId, so a new id triggers a new load, while recompositions with the same id do
    // not.
    LaunchedEffect(storeId) { viewModel.setupParams(storeId) }
    // Until the store arrives, the title is empty and the body draws nothing.
    GreenCrossExtendScaffold(appBarTitle = store?.name.orEmpty(), navigateUp = navigateUp) {
        store?.let {
            Column(Modifier.padding(normal100)) {
                StatusPharmacyCard(isOpen)
                Text(it.address1, style = MaterialTheme.typography.h6, color = otherColors().secondaryText)
                Text(it.city, style = MaterialTheme.typography.body2, color = otherColors().tertiaryText)
                // The phone fills the string resource's format argument.
                Text(stringResource(R.string.lbl_store_phone, it.phone), Modifier.padding(top = normal100), style = MaterialTheme.typography.body2)
                Text(stringResource(R.string.lbl_store_hours), Modifier.padding(top = normal100), style = MaterialTheme.typography.subtitle1)
                Text(it.storeHours, style = MaterialTheme.typography.body2)
            }
        }
    }
}
