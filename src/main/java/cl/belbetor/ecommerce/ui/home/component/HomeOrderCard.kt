/*
 * Renders a tappable card for one active order. It has a header row with the status icon and
 * title, a divider, and a detail row with the status subtitle filled in with the order id,
 * followed by an arrow. Every status-specific visual comes from resource ids in
 * StatusActiveOrderPresentation, and a tap hands the order id back through onClick.
 */
package cl.belbetor.ecommerce.ui.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.home.entities.StatusActiveOrderPresentation
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal125
import cl.belbetor.ecommerce.ui.theme.normalElevation
import cl.belbetor.ecommerce.ui.theme.ordersCardHeight
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.turnInfoCardWidth
import cl.belbetor.ecommerce.util.Responsive

/**
 * The callback receives idOrder rather than the status object, so callers only need the id to act
 * on a tap.
 */
@Composable
fun HomeOrderCard(
    orderStatus: StatusActiveOrderPresentation,
    idOrder: String,
    onClick: (String) -> Unit,
    responsive: Responsive
) {
    // clickable comes before width, height and padding, so the whole sized card, including its
    // padded margins, responds to taps.
    Card(
        modifier = Modifier
            .clickable { onClick.invoke(idOrder) }
            .width(
                if (responsive.withR(0.9f) > turnInfoCardWidth)
                {
                    turnInfoCardWidth
                } else
                {
                    responsive.withR(0.9f)
                }
            )
            .height(ordersCardHeight)
            .padding(bottom = small100, start = small100, end = small100),
        shape = RoundedCornerShape(normal100),
        elevation = normalElevation
    ) {
        ConstraintLayout(
            modifier = Modifier.padding(horizontal = normal100)
        ) {
            // The three references let the header and detail rows be placed relative to the
            // divider instead of stacked by a Column.
            val (header, divider, detail) = createRefs()

            Row(
                modifier = Modifier
                    .padding(top = small150, bottom = small100)
                    .constrainAs(header) {
                        top.linkTo(parent.top)
                        // Linking the header's bottom to the divider's top keeps the header above
                        // the divider.
                        bottom.linkTo(divider.top)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(orderStatus.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = small50)
                        .size(normal125),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = stringResource(orderStatus.title),
                    modifier = Modifier
                        .padding(end = small50),
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.h3
                )
            }
            Divider(
                modifier = Modifier
                    .constrainAs(divider) {
                        // Tying the divider to both the parent's top and bottom centers it
                        // vertically, and the two rows are placed around it.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
            )
            Row(
                modifier = Modifier
                    .padding(top = small100, bottom = small150)
                    .fillMaxWidth()
                    .constrainAs(detail) {
                        // The detail row fills the space between the divider and the bottom of the
                        // layout.
                        top.linkTo(divider.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The subtitle resource is a format string that takes idOrder as its argument. A
                // single line with an ellipsis and a 0.9 weight keeps long text from pushing out
                // the arrow.
                Text(
                    text = stringResource(orderStatus.subtitle,idOrder),
                    modifier = Modifier.weight(0.9f),
                    color = gray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                )
                // The arrow takes the remaining 0.1 weight of the row's width.
                Icon(
                    painterResource(id = R.drawable.ic_round_keyboard_arrow_right_24),
                    contentDescription = null,
                    Modifier.weight(0.1f)
                )
            }

        }

    }
}
