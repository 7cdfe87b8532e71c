/*
 * Builds a one-row header for a district-filtered store list: a single-line message naming the
 * selected district on the left and a link-coloured "change district" control on the right.
 * StoreByDistrictHeader splits the width with a guideline and places the private
 * ChangeDistrictButton in the remaining space, passing the caller's onClick through unchanged. The
 * header keeps no state of its own.
 */
package cl.belbetor.ecommerce.ui.store.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.otherColors

@Composable
private fun ChangeDistrictButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clickable sits on the whole Row, so a tap on either the label or the arrow calls
    // onClick.
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.lbl_change_district),
            color = otherColors().linkText,
            style = MaterialTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Icon(
            painter = painterResource(R.drawable.ic_round_keyboard_arrow_right_24),
            contentDescription = null,
            tint = otherColors().linkText
        )
    }
}

@Composable
fun StoreByDistrictHeader(
    districtSelected: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (title, button) = createRefs()
        // The title takes the first three quarters of the width, the button the rest
        val titleEnd = createGuidelineFromEnd(0.25f)

        // The selected district is passed as the format argument of the message string.
        val text = stringResource(id = R.string.msg_store_filtering_by_district, districtSelected)
        Text(
            text = text,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(titleEnd)
                // The text is sized to exactly the space between the start and the guideline, so a
                // long district name is cut with an ellipsis instead of running under the button.
                width = Dimension.fillToConstraints
            },
            color = otherColors().secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1,
        )

        ChangeDistrictButton(
            modifier = Modifier.constrainAs(button) {
                // Linking to the title's top and bottom centres the button vertically on the title
                // line.
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                start.linkTo(titleEnd)
                end.linkTo(parent.end)
                // The button fills the last quarter, for example x 300 to 400 on a 400 dp header,
                // and Arrangement.End keeps its content against the right edge.
                width = Dimension.fillToConstraints
            },
            onClick = onClick
        )
    }
}
