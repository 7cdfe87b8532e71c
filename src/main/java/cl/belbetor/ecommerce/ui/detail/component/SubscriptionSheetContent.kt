/*
 * Builds the subscription sheet from two state objects and reports each choice through callbacks,
 * keeping no state of its own. Frequencies are listed first. Quantities appear once a frequency is
 * chosen, and confirming needs both.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.detail.state.FieldFrequencyProductUiState
import cl.belbetor.ecommerce.ui.detail.state.FieldQuantityProductUiState
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * The periodic-purchase sheet: a frequency, then a quantity among that frequency's options; the
 * button stays disabled until both are chosen.
 */
@Composable
fun SubscriptionSheetContent(
    frequency: FieldFrequencyProductUiState,
    quantity: FieldQuantityProductUiState,
    onFrequency: (Pair<Int, String>) -> Unit,
    onQuantity: (Pair<Int, String>) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(Modifier.padding(normal100)) {
        Text(stringResource(R.string.title_subscription_sheet), style = MaterialTheme.typography.h3)
        Text(stringResource(R.string.lbl_subscription_frequency), Modifier.padding(top = normal100), style = MaterialTheme.typography.subtitle1)
        // Flattens every map's labels into one list, so indexes run across maps. For example, [{a:
        // weekly}, {b: monthly, c: yearly}] gives 0 weekly, 1 monthly, 2 yearly. The map keys are
        // not passed to onFrequency.
        frequency.options.flatMap { it.values }.forEachIndexed { index, label ->
            Choice(label, index == frequency.selectedIndex) { onFrequency(index to label) }
        }
        Text(stringResource(R.string.lbl_subscription_quantity), Modifier.padding(top = normal100), style = MaterialTheme.typography.subtitle1)
        // A selectedIndex of -1 means no frequency has been chosen, so the quantity choices stay
        // hidden until one is picked.
        if (frequency.selectedIndex >= 0) {
            quantity.options.forEachIndexed { index, option ->
                Choice(stringResource(R.string.lbl_subscription_units, option), index == quantity.selectedIndex) { onQuantity(index to option) }
            }
        }
        // Both indexes must be 0 or more to enable the button; an unset index is -1.
        GreenPrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = normal100),
            text = stringResource(R.string.lbl_add_subscription_cart),
            enabled = frequency.selectedIndex >= 0 && quantity.selectedIndex >= 0,
            onClick = onConfirm,
        )
    }
}

/**
 * The row and the radio button share the same onClick, so tapping either the label or the button
 * selects the option.
 */
@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().selectable(selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label, style = MaterialTheme.typography.body1)
    }
}
