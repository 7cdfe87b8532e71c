/*
 * Lays out one row per ProductSavingsNeedsPresentation in list order: the unit's number, its price
 * and its discount in the primary colour. An empty list draws nothing.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.cart.entity.ProductSavingsNeedsPresentation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The savings sheet's rows: each unit with what is paid for it and its discount. */
@Composable
fun UnitDiscountNeedsRow(discounts: List<ProductSavingsNeedsPresentation>) {
    discounts.forEach { unit ->
        Row(Modifier.fillMaxWidth().padding(vertical = small100)) {
            // The unit number comes from quantity, fed into the health_needs_unit_number string.
            Text(stringResource(R.string.health_needs_unit_number, unit.quantity), Modifier.weight(1f), style = MaterialTheme.typography.body2)
            Text(unit.price.toCurrency(), style = MaterialTheme.typography.body2)
            // The discount prints with a leading minus; for example, 500f shows "-" before the
            // currency text of 500. A zero discount still shows.
            Text("-" + unit.discount.toCurrency(), Modifier.padding(start = normal100), style = MaterialTheme.typography.body2, color = MaterialTheme.colors.primary)
        }
    }
}
