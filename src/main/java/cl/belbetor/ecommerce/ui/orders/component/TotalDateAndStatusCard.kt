/*
 * Shows an order's summary as two rows placed directly in the caller's layout, with no wrapping
 * column, so how they stack depends on the parent. The first row has the total label and amount on
 * one side and an optional status badge on the other. The second row shows the purchase date label
 * and the date.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.layout.Arrangement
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
import cl.belbetor.ecommerce.extensions.capitalizeEachWord
import cl.belbetor.ecommerce.ui.orders.entities.StatusOrderPresentation
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.priceDarkOrange
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.otherColors

@Composable
fun TotalDateAndStatusCard(
    currency: Float,
    date: String,
    statusOrder: StatusOrderPresentation? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Grouping the label and amount in one inner row lets the outer SpaceBetween push only the
        // badge to the far edge.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                stringResource(id = R.string.lbl_total),
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier.padding(end = small100),
                color = otherColors().secondaryText
            )
            Text(
                currency.toCurrency(),
                style = MaterialTheme.typography.h3,
                color = priceDarkOrange
            )
        }

        // With the default null, no badge is drawn; otherwise the status title resource is
        // uppercased and shown with the status colors.
        statusOrder?.let { status ->
            val title = stringResource(id = status.title).uppercase()
            TextCard(
                text = title,
                backgroundColor = status.color,
                textColor = status.textColor
            )
        }
    }

    // This row has no fillMaxWidth, so it spans only its content.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            stringResource(id = R.string.lbl_date_buy),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.padding(end = small100),
            color = otherColors().secondaryText
        )
        // The date string is not parsed here; it only goes through capitalizeEachWord.
        Text(
            date.capitalizeEachWord(),
            style = MaterialTheme.typography.h3,
            color = gray
        )
    }
}
