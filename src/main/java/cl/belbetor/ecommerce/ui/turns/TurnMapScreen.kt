/*
 * Shows the queue-turn screen, switching on the shared turn state. With a turn, it shows the
 * turn's number, its store and the number being called, plus a delete button that first asks for
 * confirmation in a bottom sheet. Without one, it shows a map of nearby stores, and choosing a
 * marker shows that store's card and a button to take a turn. Store loading starts once the user's
 * location is known. One bottom sheet serves two contents, chosen by a local flag set just before
 * the sheet opens.
 */
package cl.belbetor.ecommerce.ui.turns

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.checkstock.component.StoreMapStandIn
import cl.belbetor.ecommerce.ui.checkstock.model.CheckStockParams
import cl.belbetor.ecommerce.ui.theme.COVERAGE_HEIGHT
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.turns.component.MyCurrentTurnCard
import cl.belbetor.ecommerce.ui.turns.component.SheetContentDisableTurnService
import cl.belbetor.ecommerce.ui.turns.component.TurnAlertSheetContent
import cl.belbetor.ecommerce.ui.turns.component.TurnDetailStoreCard
import cl.belbetor.ecommerce.ui.turns.model.TurnStatusInfoUI
import cl.belbetor.ecommerce.ui.turns.viewmodel.TurnMapViewModel
import cl.belbetor.ecommerce.ui.turns.viewmodel.TurnViewModel
import kotlinx.coroutines.launch

/**
 * Queue turns: the customer's current turn with the number the store is calling and its deletion (asked
 * first); without one, the map of the stores near the user, whose chosen store gives a number.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TurnMapScreen(navigateUp: () -> Unit, viewModel: TurnMapViewModel = hiltViewModel(), turnViewModel: TurnViewModel = hiltViewModel()) {
    val stores by viewModel.listStockUiState.collectAsState()
    val selected by viewModel.selectedStore.collectAsState()
    val location by viewModel.userLocation.collectAsState()
    val turn by turnViewModel.turnUiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Picks the sheet content: true for the delete confirmation, false for the disabled-service
    // notice.
    var askDelete by remember { mutableStateOf(false) }
    // The flag is set before show is launched, so the sheet opens with the intended content.
    val showSheet: (Boolean) -> Unit = { delete -> askDelete = delete; scope.launch { sheetState.show() } }
    val hideSheet: () -> Unit = { scope.launch { sheetState.hide() } }
    // Keyed on the view model, so it runs once per instance. The location is published before the
    // stores are requested, so the map has the user's position when results arrive.
    LaunchedEffect(viewModel) {
        val position = viewModel.currentLocation()
        viewModel.onUserLocationArrived(position)
        viewModel.setupParams(CheckStockParams(position, ""))
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            if (askDelete) {
                // Deleting hides the sheet straight away, whatever the outcome; the screen changes
                // only once the turn state resets.
                TurnAlertSheetContent(
                    title = stringResource(R.string.til_ask_delete_turn),
                    subtitle = stringResource(R.string.msg_delete_turn),
                    onClose = hideSheet,
                    onDelete = { turnViewModel.onDeleteTurn(); hideSheet() },
                )
            } else {
                // Reached when a turn is asked of a store without turns enabled.
                SheetContentDisableTurnService(onClose = hideSheet)
            }
        },
    ) {
        GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_turn_map), navigateUp = navigateUp) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // A held turn replaces the whole map view.
                if (turn.hasTurn) {
                    // The first character is the service letter and the rest is the number, so
                    // "A23" gives "A" and "23"; an empty number gives two empty strings.
                    MyCurrentTurnCard(Modifier.fillMaxWidth().padding(normal100), TurnStatusInfoUI(turn.number.take(1), turn.number.drop(1)))
                    Text(turn.storeName, Modifier.padding(horizontal = normal100), style = MaterialTheme.typography.subtitle1)
                    Text(stringResource(R.string.lbl_turn_current_number, turn.currentNumber), Modifier.padding(horizontal = normal100))
                    GreenOutlineButton(Modifier.padding(normal100), text = stringResource(R.string.lbl_delete_turn)) { showSheet(true) }
                } else {
                    // Marker clicks go to the view model, which sets the selected store read
                    // below.
                    StoreMapStandIn(stores.stockProducts, location, viewModel::onMarkerClickedViewModel, Modifier.fillMaxWidth().height(COVERAGE_HEIGHT))
                    // Copied to a local val so the null check smart-casts; a delegated property
                    // can't be smart-cast.
                    val store = selected
                    // Converted only when a store is selected; the conversion may still yield
                    // null, which hides the card.
                    val info = store?.let { viewModel.onConvertParams() }
                    if (store != null && info != null && location != null) {
                        // The null check above covers this read. The !! is needed because location
                        // is a delegated property.
                        TurnDetailStoreCard(Modifier.padding(normal100), info, location!!)
                        // Enabled only when isOpen is exactly true, so null counts as closed.
                        GreenPrimaryButton(Modifier.padding(horizontal = normal100), text = stringResource(R.string.lbl_take_turn), enabled = store.isOpen == true) {
                            // A null or false hasTurnsEnabled shows the disabled-service sheet
                            // instead of taking a turn.
                            if (store.hasTurnsEnabled == true) turnViewModel.onTakeTurn(store.id) else showSheet(false)
                        }
                    }
                }
            }
            // The overlay follows store loading only, not turn requests.
            GreenFullScreenLoading(isLoading = stores.isLoading)
        }
    }
}
