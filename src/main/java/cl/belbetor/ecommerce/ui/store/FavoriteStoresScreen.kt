/*
 * Lists the customer's favourite stores and drives a bottom sheet from the view model's events.
 * Loading starts once per view model. Show events record which sheet to draw and then open it,
 * hide events close it, and a navigation event goes to the stores screen. Tapping a heart hands
 * the store id to the view model, which may answer with the confirm sheet; the error sheet offers
 * a retry. When the list is known and empty, a message and a button to browse stores are shown.
 */
package cl.belbetor.ecommerce.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.store.component.ResultStockFavoriteStoreAlertSheetContent
import cl.belbetor.ecommerce.ui.store.component.StoreAlertSheetContent
import cl.belbetor.ecommerce.ui.store.events.FavoriteStoresEvents
import cl.belbetor.ecommerce.ui.store.viewmodel.FavoriteStoresViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors

/** The customer's favourite stores; taking one out is asked first, and a failed removal can be retried. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteStoresScreen(navigateUp: () -> Unit, navigateToStores: () -> Unit, viewModel: FavoriteStoresViewModel = hiltViewModel()) {
    val state by viewModel.favoriteStoresUiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Which sheet to draw. Hide events only close the sheet and never clear this, so the last
    // content stays until the next show event; null draws a 1dp placeholder.
    var sheet by remember { mutableStateOf<FavoriteStoresEvents?>(null) }
    // Keyed on the view model, so the list loads once per view model and not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.loadFavoriteStores() }
    LaunchedEffect(viewModel) {
        // Runs while the screen is in composition; show and hide suspend until the sheet settles,
        // so events are handled one after another.
        viewModel.event.collect { event ->
            when (event) {
                FavoriteStoresEvents.ShowConfirmMessage, FavoriteStoresEvents.ShowErrorMessage -> {
                    // Set before show() so the sheet opens with the matching content.
                    sheet = event as FavoriteStoresEvents
                    sheetState.show()
                }
                FavoriteStoresEvents.HideConfirmMessage, FavoriteStoresEvents.HideErrorMessage -> sheetState.hide()
                FavoriteStoresEvents.NavigateToStoresScreen -> navigateToStores()
                else -> Unit
            }
        }
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            when (sheet) {
                // Cancelling or accepting the removal prompt goes to the view model, which decides
                // the follow-up events.
                FavoriteStoresEvents.ShowConfirmMessage -> StoreAlertSheetContent(
                    title = stringResource(R.string.til_delete_favorite_store),
                    subtitle = stringResource(R.string.msg_delete_favorite_store),
                    onClose = viewModel::onCancelConfirmMessageClick,
                    onDelete = viewModel::onAcceptConfirmMessageClick,
                )
                // Closing and the delete action both call the same acknowledge handler; only
                // onTryAgain calls the retry handler.
                FavoriteStoresEvents.ShowErrorMessage -> ResultStockFavoriteStoreAlertSheetContent(
                    title = stringResource(R.string.til_error_favorite_store),
                    subtitle = stringResource(R.string.msg_error_favorite_store),
                    onClose = viewModel::onAcceptErrorMessageClick,
                    onDelete = viewModel::onAcceptErrorMessageClick,
                    onTryAgain = viewModel::onRetryErrorMessageClick,
                )
                else -> Box(Modifier.height(oneDp))
            }
        },
    ) {
        GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.title_favorite_stores), navigateUp = navigateUp) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100)) {
                // Only a non-null empty list shows the message and button; a null list shows
                // neither these nor any rows.
                if (state.favoriteStores?.isEmpty() == true) {
                    Text(stringResource(R.string.lbl_favorite_stores_empty), style = MaterialTheme.typography.body1)
                    GreenOutlineButton(Modifier.padding(top = normal100), text = stringResource(R.string.lbl_view_stores), onClick = viewModel::onViewStoresClick)
                }
                // orEmpty makes a null list draw no rows.
                state.favoriteStores.orEmpty().forEach { store ->
                    Row(Modifier.fillMaxWidth().semantics(mergeDescendants = true) {}.padding(vertical = normal100), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(store.address, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
                            Text(store.commune, style = MaterialTheme.typography.body2, color = otherColors().tertiaryText)
                        }
                        // Passes only the store's id; any confirmation sheet comes back later as
                        // an event.
                        IconButton(onClick = { viewModel.onFavoriteButtonClick(store.id) }) {
                            Icon(Icons.Filled.Favorite, stringResource(R.string.lbl_remove_favorite_store), tint = MaterialTheme.colors.primary)
                        }
                    }
                    Divider(color = otherColors().dividers)
                }
            }
            GreenFullScreenLoading(isLoading = state.isLoading)
        }
    }
}
