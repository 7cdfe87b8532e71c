/*
 * Renders a club membership card from a ClubLevelUiState: a header row with an icon and the
 * member's level set into a localized label, then a divider, then one row per saving benefit.
 * ClubContent lays out the card and hands each benefit to the private SavingRow, which shows the
 * benefit's value beside its description. The state is only read, never changed.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.account.entities.Benefit
import cl.belbetor.ecommerce.ui.account.state.ClubLevelUiState
import cl.belbetor.ecommerce.ui.theme.highElevation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.priceDarkOrange
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small120
import cl.belbetor.ecommerce.ui.theme.small50

@Composable
fun ClubContent(
    clubLevelUiState: ClubLevelUiState,
) {
    Card(
        modifier = Modifier.padding(horizontal = normal100, vertical = small100),
        elevation = highElevation,
        shape = RoundedCornerShape(normal100)
    ) {

        Column(
            modifier = Modifier.padding(small120),
            verticalArrangement = Arrangement.Top
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This icon is decorative: with a null contentDescription, accessibility services
                // skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_club_cruz_verde),
                    contentDescription = null
                )

                // The level is formatted into the partner_label string resource, and a long result
                // is cut to one line with an ellipsis.
                Text(
                    modifier = Modifier.padding(start = small100),
                    text = stringResource(R.string.partner_label, clubLevelUiState.level),
                    color = otherColors().secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h3
                )
            }

            Divider(modifier = Modifier.padding(vertical = small50))

            // When savings is null, nothing renders below the divider, just as with an empty list.
            // Benefits appear in list order.
            clubLevelUiState.savings?.forEach { benefit ->
                SavingRow(benefit)
            }
        }
    }
}

@Composable
private fun SavingRow(benefit: Benefit) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // orEmpty turns a null value into an empty string, so a benefit with no value still shows
        // its description.
        Text(
            modifier = Modifier.padding(start = small100),
            text = benefit.value.orEmpty(),
            color = priceDarkOrange,
            style = MaterialTheme.typography.h1
        )

        // Only the description is limited to one line; the value text sets no maxLines, so it can
        // wrap.
        Text(
            modifier = Modifier.padding(start = small50),
            text = benefit.description.orEmpty(),
            color = silver,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
