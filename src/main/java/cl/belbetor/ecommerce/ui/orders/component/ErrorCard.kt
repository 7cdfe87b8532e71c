/*
 * Shows an error state as a centred column: an alert icon, the caller's error message and an
 * outlined retry button. The caller's modifier applies only to the outer column. The button hands
 * its click straight to onClickRetry, and the inner spacing and colours come from theme values.
 */
package cl.belbetor.ecommerce.ui.orders.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal150
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors

@Composable
fun ErrorCard(modifier: Modifier = Modifier, error: String, onClickRetry: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the message
        // text alone carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_alert),
            contentDescription = null
        )
        // The padding comes before fillMaxWidth, so the text spans the parent width minus
        // normal150 on each side and is centred within that span.
        Text(
            modifier = Modifier
                .padding(bottom = normal100)
                .padding(horizontal = normal150)
                .fillMaxWidth(),
            text = error,
            color = otherColors().secondaryText,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        // The border uses the same primary colour as the label, so the outline and the text match.
        TextButton(
            onClick = onClickRetry,
            border = BorderStroke(oneDp, MaterialTheme.colors.primary)
        ) {
            Text(stringResource(R.string.account_retry), color = MaterialTheme.colors.primary)
        }
    }
}
