/*
 * Address search screen driven by PlaceViewModel. Typed text goes to onQueryChange and the
 * predictions flow lists the matches. Tapping a prediction passes an Add action carrying its main
 * text and place id. "Use my location" reads the fused location provider's last location and hands
 * the coordinates to onUserLocation. In both cases the view model answers with an OpenAddressMap
 * event, which the collector here turns into navigation to the pin map.
 */
package cl.belbetor.ecommerce.ui.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.address.component.SearchViewField
import cl.belbetor.ecommerce.ui.address.model.AddManualMapParams
import cl.belbetor.ecommerce.ui.address.model.TypeAddressAction
import cl.belbetor.ecommerce.ui.address.viewmodel.OpenAddressMap
import cl.belbetor.ecommerce.ui.address.viewmodel.PlaceViewModel
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.detail.component.TabCard
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/** Address search: the places matching the text, or the user's position; picking one opens the pin map on it. */
@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun AddressSearchScreen(
    navigateUp: () -> Unit,
    navigateToMap: (AddManualMapParams) -> Unit,
    viewModel: PlaceViewModel = hiltViewModel(),
) {
    val query by viewModel.query.collectAsState()
    val predictions by viewModel.predictions.collectAsState()
    val context = LocalContext.current
    // Scope tied to this composition, so a location lookup still running is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) {
        // Only OpenAddressMap is acted on; any other event is dropped.
        viewModel.event.collect { event -> if (event is OpenAddressMap) navigateToMap(event.params) }
    }
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_search_address), navigateUp = navigateUp) {
        Column(Modifier.fillMaxSize().padding(normal100)) {
            // Nothing happens on the keyboard's go action; searching is driven only by text
            // changes.
            SearchViewField(
                onGoClicked = {},
                onQueryChange = viewModel::onQueryChange,
                actualText = query,
                hintText = stringResource(R.string.hint_search_address),
            )
            TabCard(
                title = stringResource(R.string.lbl_use_my_location),
                icon = painterResource(R.drawable.ic_pin_location),
                onClick = {
                    // the fused provider's last position (a stand-in here, see README)
                    scope.launch {
                        // await suspends until the provider's Task finishes and returns its
                        // result.
                        val location = LocationServices.getFusedLocationProviderClient(context).lastLocation.await()
                        viewModel.onUserLocation(location.latitude, location.longitude)
                    }
                },
            )
            predictions.forEach { prediction ->
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.onAction(TypeAddressAction.Add(true, prediction.mainText, prediction.placeId)) }
                        .padding(vertical = small100)
                ) {
                    Text(prediction.mainText, style = MaterialTheme.typography.body1)
                    Text(prediction.secondaryText, color = otherColors().secondaryText, style = MaterialTheme.typography.body2)
                }
                Divider(color = otherColors().dividers)
            }
        }
    }
}
