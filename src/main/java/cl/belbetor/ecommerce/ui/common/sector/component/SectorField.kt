/*
 * Draws a region picker and, when the caller allows it, a commune picker fed from the chosen
 * region's communes. It holds no selection of its own. The shown values come from
 * ZonesSelectedUiState, and each pick is passed up by name through the callbacks, so the caller
 * maps the name back to a zone or sector. Both pickers use the private Choice, which keeps only
 * whether its menu is open.
 */
package cl.belbetor.ecommerce.ui.common.sector.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesSelectedUiState
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesUiState
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/** The region and, below it, the commune of the chosen region. */
@Composable
fun SectorField(
    zoneSelectedUiState: ZonesSelectedUiState,
    zonesUiState: ZonesUiState,
    showDistrictInput: Boolean,
    onChangeState: (String) -> Unit,
    onChangeDistrict: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = normal100)) {
        // Region options are each zone's zones value; the field shows the chosen zone's value, or
        // the label while none is chosen.
        Choice(stringResource(R.string.lbl_region), zoneSelectedUiState.state?.zones, zonesUiState.zones.map { it.zones }, onChangeState)
        if (showDistrictInput) {
            // With no region chosen the options list is empty, so Choice ignores clicks and no
            // commune can be picked first.
            Choice(
                stringResource(R.string.lbl_commune),
                zoneSelectedUiState.district?.name,
                zoneSelectedUiState.state?.sectors.orEmpty().map { it.name },
                onChangeDistrict,
            )
        }
    }
}

/** A field that shows [selected] (or its [label]) and opens the [options] to choose from. */
@Composable
private fun Choice(label: String, selected: String?, options: List<String>, onSelect: (String) -> Unit) {
    // The open flag lives in the composition, so it resets when this Choice leaves the screen; the
    // selection, held by the caller, does not.
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth().padding(vertical = small100)) {
        // The colour tells a placeholder label from a real choice.
        Text(
            selected ?: label,
            Modifier.fillMaxWidth()
                .border(oneDp, otherColors().dividers, RoundedCornerShape(small100))
                .clickable(enabled = options.isNotEmpty()) { expanded = true }
                .padding(normal100),
            style = MaterialTheme.typography.body1,
            color = if (selected == null) otherColors().tertiaryText else otherColors().secondaryText,
        )
        // Picking an item closes the menu before reporting the item; a dismiss only closes the
        // menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(option)
                }) { Text(option) }
            }
        }
    }
}
