/*
 * Shows the coverage-map selection area: either a district map image with a warning text, or an
 * empty placeholder when the state or district selection has an error. A state/district picker
 * always follows. Selection data comes in as ZonesSelectedUiState and ZonesUiState, and picker
 * changes go out through SectorDelegate and then to CoverageMapViewModel. isUpdateForm only
 * decides whether the warning sits above or below the map.
 */
package cl.belbetor.ecommerce.ui.coveragemap.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.sector.component.SectorField
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesSelectedUiState
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesUiState
import cl.belbetor.ecommerce.ui.coveragemap.viewmodel.CoverageMapViewModel
import cl.belbetor.ecommerce.ui.theme.COVERAGE_HEIGHT
import cl.belbetor.ecommerce.ui.theme.bannerContainerMaxHeight
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.zeroDp
import coil.compose.rememberImagePainter

/**
 * The map shown depends only on the zoneSelected passed in, so a picker change appears here only
 * after the caller recomposes with updated selection state.
 */
@ExperimentalComposeUiApi
@Composable
fun CoverageMapSelectorForm(
        coverageMapViewModel: CoverageMapViewModel,
        zoneSelected: ZonesSelectedUiState,
        zone: ZonesUiState,
        sectorDelegate: SectorDelegate,
        isUpdateForm: Boolean
) {

    var resetKey by remember { mutableStateOf(0) }
    var resetImageTransform by remember { mutableStateOf(false) }

    LaunchedEffect(key1 = resetKey, block = {
        resetImageTransform = true
    })

    // Aca, si es error mostrar el error y sino mostrar la imagen
    if (!zoneSelected.stateError && !zoneSelected.districtError) {
        // Mostar warning
        if (isUpdateForm) {
            // In update mode the warning comes before the map, so it is read before the user edits
            // the selection.
            Text(
                    stringResource(R.string.lbl_warning_coverage_map),
                    Modifier.padding(vertical = small100),
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.body1
            )
        }
        // With no district selected, an empty string is passed as the image data. The height is
        // capped between zeroDp and bannerContainerMaxHeight.
        Image(
                painter =
                        rememberImagePainter(
                                data = zoneSelected.district?.image ?: ""
                        ),
                contentDescription = "map",
                modifier = Modifier.heightIn(min = zeroDp, max = bannerContainerMaxHeight)
        )
        // Outside update mode, the same warning is placed under the map.
        if (!isUpdateForm) {
            // Mostar warning
            Text(
                    stringResource(R.string.lbl_warning_coverage_map),
                    Modifier.padding(vertical = small100),
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.body1
            )
        }
    } else {
        // Reached when either error flag is true.
        CoverageMapEmptySelected(Modifier.fillMaxWidth().height(COVERAGE_HEIGHT))
    }

    // The picker is shown in both branches. Each change first goes to the delegate and then marks
    // the view model as editing.
    SectorField(
            zoneSelectedUiState = zoneSelected,
            zonesUiState = zone,
            showDistrictInput = true,
            onChangeState = {
                sectorDelegate.onChangeState(it)
                coverageMapViewModel.onChangeEditing()
            },
            onChangeDistrict = {
                sectorDelegate.onChangeDistrict(it)
                coverageMapViewModel.onChangeEditing()
            }
    )
}
