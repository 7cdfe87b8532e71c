/*
 * The Stores tab lists the stores of the selected district and lets the user change the district
 * in a bottom sheet of regions and districts. Two cards lead to favourite stores and to the stock
 * lookup. A row opens that store's detail, and its heart flips the store's favourite flag through
 * the view model. A full-screen loader follows the store list's loading flag.
 */
package cl.belbetor.ecommerce.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.checkstock.component.StatusPharmacyCard
import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation
import cl.belbetor.ecommerce.ui.common.sector.component.GreenSectorSheetContent
import cl.belbetor.ecommerce.ui.detail.component.TabCard
import cl.belbetor.ecommerce.ui.store.component.StoreByDistrictHeader
import cl.belbetor.ecommerce.ui.store.viewmodel.StoreViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch

/** The Stores tab: the stores of the chosen district, the sector sheet to change it, and the stores' other screens. */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun StoreScreen(
    navigateToDetail: (StorePresentation) -> Unit,
    navigateToFavorites: () -> Unit,
    navigateToConsultStock: () -> Unit,
    viewModel: StoreViewModel = hiltViewModel(),
) {
    val stores by viewModel.storesUiState.collectAsState()
    val district by viewModel.district.collectAsState()
    val zones by viewModel.zonesUiState.collectAsState()
    val zoneSelected by viewModel.zoneSelectedUiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Scope for opening and closing the sheet from click callbacks, which cannot call the
    // suspending show and hide themselves.
    val scope = rememberCoroutineScope()
    // The sheet gets fixed flags for an unregistered user with no add-my-address option, and its
    // address navigation does nothing. Saving a district hands the name to the view model and then
    // closes the sheet; region and district changes are passed straight through.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            GreenSectorSheetContent(
                zonesUiState = zones,
                zoneSelectedUiState = zoneSelected,
                isRegisteredUser = false,
                showAddMyAddress = false,
                onClose = { scope.launch { sheetState.hide() } },
                onSaveDistrict = { name ->
                    viewModel.onSaveDistrict(name)
                    scope.launch { sheetState.hide() }
                },
                onNavigateAddress = {},
                onChangeState = viewModel::onChangeState,
                onChangeDistrict = viewModel::onChangeDistrict,
            )
        },
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100)) {
            TabCard(stringResource(R.string.title_favorite_stores), painterResource(R.drawable.ic_pin_location), navigateToFavorites)
            TabCard(stringResource(R.string.title_consult_stock), painterResource(R.drawable.ic_look_stock), navigateToConsultStock)
            // Tapping the district header opens the sector sheet.
            StoreByDistrictHeader(districtSelected = district, modifier = Modifier.padding(vertical = normal100)) {
                scope.launch { sheetState.show() }
            }
            // One row per store, in stockProducts order, each followed by a divider. The favourite
            // tap sends the negation of the current flag: a favourite store sends false and any
            // other sends true.
            stores.stockProducts.forEach { store ->
                StoreRow(store, onClick = { navigateToDetail(store) }, onFavorite = { viewModel.onFavoriteStoreClick(store.id, !store.isFavorite) })
                Divider(color = otherColors().dividers)
            }
        }
        GreenFullScreenLoading(isLoading = stores.isLoading)
    }
}

/** A store: its address and commune, open or closed, and its favourite mark. */
@Composable
fun StoreRow(store: StorePresentation, onClick: () -> Unit, onFavorite: () -> Unit, modifier: Modifier = Modifier) {
    // The whole row opens the store; the heart is its own button, so tapping it runs only
    // onFavorite.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = normal100), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(store.address, style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
            Text(store.commune, style = MaterialTheme.typography.body2, color = otherColors().tertiaryText)
            // A null isOpen is shown as closed.
            StatusPharmacyCard(store.isOpen == true)
        }
        // Favourites get a filled heart and a remove label; other stores get an outline heart and
        // an add label.
        IconButton(onClick = onFavorite) {
            Icon(
                if (store.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = stringResource(if (store.isFavorite) R.string.lbl_remove_favorite_store else R.string.lbl_add_favorite_store),
                tint = MaterialTheme.colors.primary,
            )
        }
    }
}
