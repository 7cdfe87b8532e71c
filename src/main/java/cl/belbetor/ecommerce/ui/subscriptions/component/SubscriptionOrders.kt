/*
 * Renders one order of a subscription as a card: a divider, then a ConstraintLayout that places a
 * status badge at the top left, with the delivery date and the order's position below it. For any
 * order that is not pending, it also shows the order id and the formatted amount on the right. The
 * badge is chosen by matching order.status against fixed strings and handing off to one of four
 * badge composables, each a TextCard with its own color pair. Only the processed badge receives
 * the click callback, which it attaches to its invoice link.
 */
package cl.belbetor.ecommerce.ui.subscriptions.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.inputFormat
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.orders.component.TextCard
import cl.belbetor.ecommerce.ui.orders.entities.StatusOrderPresentation
import cl.belbetor.ecommerce.ui.subscriptions.model.OrdersSubscriptionPresentation
import cl.belbetor.ecommerce.ui.theme.black
import cl.belbetor.ecommerce.ui.theme.cosmicLate
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.imageIconExtraSmall
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.primaryGreenLight
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.TextMini
import cl.belbetor.ecommerce.ui.theme.textSmall
import cl.belbetor.ecommerce.ui.theme.twoDp
import cl.belbetor.ecommerce.ui.theme.valencia
import cl.belbetor.ecommerce.ui.theme.whiteSmoke
import cl.belbetor.ecommerce.ui.theme.yellow
import cl.belbetor.ecommerce.ui.theme.fourDp

import java.util.Locale

/**
 * Shows the status text exactly as passed, without uppercasing, in yellow on cosmicLate; the
 * full-width Row holds this single badge.
 */
@Composable
fun PendingOrderComponent(status: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextCard(
            text = status,
            textColor = yellow,
            backgroundColor = cosmicLate
        )
    }
}

/**
 * Badge text and colors all come from statusOMS. The title resource is resolved and then
 * uppercased with Locale.ROOT, so the result does not depend on the device locale. SpaceBetween
 * pushes the invoice link to the far end of the row.
 */
@Composable
fun ProcessedOrderComponent(statusOMS: StatusOrderPresentation, onClickAction: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextCard(
            text = stringResource(id = statusOMS.title).uppercase(Locale.ROOT),
            textColor = statusOMS.textColor,
            backgroundColor = statusOMS.color
        )
        // Only this inner row is clickable, so tapping the badge itself does not call
        // onClickAction.
        Row(
            modifier = Modifier.clickable(onClick = onClickAction),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_show_invoice),
                contentDescription = null,
                modifier = Modifier.size(imageIconExtraSmall),
                tint = primaryGreenLight
            )
            Text(
                text = stringResource(id = R.string.lbl_see_ticket),
                modifier = Modifier.padding(start = fourDp),
                color = gray,
                fontSize = TextMini,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Shows the raw status text in valencia on whiteSmoke, with no wrapping Row.
 */
@Composable
fun CanceledOrderComponent(status: String) {
    TextCard(
        text = status,
        textColor = valencia,
        backgroundColor = whiteSmoke
    )
}

/**
 * Fallback badge for any status the caller does not match; it shows a fixed resource label,
 * uppercased with Locale.ROOT.
 */
@Composable
fun ErrorOrderComponent() {
    TextCard(
        text = stringResource(id = R.string.lbl_state_without_information).uppercase(Locale.ROOT),
        textColor = gray,
        backgroundColor = silver
    )
}

/**
 * orderNumber is zero-based and is displayed as orderNumber + 1 of totalOrders. price must be a
 * numeric string, because it is parsed with toFloat before formatting.
 */
@Composable
fun SubscriptionOrders(
    order: OrdersSubscriptionPresentation,
    price: String,
    orderNumber: Int,
    totalOrders: Int,
    onClickAction: () -> Unit
) {
    // Drawing the divider above each card separates consecutive cards in a list.
    Divider(
        color = platinum,
        thickness = oneDp
    )
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .padding(normal100)) {
        // All five references are created on every call, but idOrderRefs and amount are only
        // constrained when the status is not pending.
        val (status, deliveryDateRefs, orderNumberRef, idOrderRefs, amount) = createRefs()
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .constrainAs(status) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) {
            // Matching is exact and case-sensitive: "processed" is lowercase, while "PENDIENTE"
            // and "CANCELADO" are uppercase. For example, "pendiente" falls through to the error
            // badge.
            when (order.status) {
                "processed" -> ProcessedOrderComponent(
                    order.statusOMS,
                    onClickAction = onClickAction
                )
                "PENDIENTE" -> PendingOrderComponent(order.status)
                "CANCELADO" -> CanceledOrderComponent(order.status)
                else -> ErrorOrderComponent()
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .constrainAs(deliveryDateRefs) {
                    // The left column chains down from the badge: delivery date at small150 below
                    // it, then order number at small50 below that.
                    top.linkTo(status.bottom, margin = small150)
                    start.linkTo(parent.start)
                }) {
            Text(
                text = stringResource(id = R.string.delivery_date),
                modifier = Modifier.padding(end = twoDp),
                color = gray,
                fontSize = textSmall
            )
            Text(
                text = order.deliveryDate.inputFormat(),
                color = black,
                fontSize = textSmall,
                fontWeight = FontWeight.SemiBold
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .constrainAs(orderNumberRef) {
                    top.linkTo(deliveryDateRefs.bottom, margin = small50)
                    start.linkTo(parent.start)
                }
        ) {
            Text(
                text = stringResource(id = R.string.text_order_number),
                modifier = Modifier.padding(end = twoDp),
                color = gray,
                fontSize = textSmall
            )
            // For example, orderNumber 0 with totalOrders 3 passes 1 and 3 to the format resource.
            Text(
                text = stringResource(
                    id = R.string.text_order_number_values,
                    orderNumber + 1,
                    totalOrders
                ),
                color = black,
                fontSize = textSmall,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Pending orders leave out the whole right column, so only the badge and the left column
        // are shown.
        if (order.status != "PENDIENTE") {
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .constrainAs(idOrderRefs) {
                        // Uses the same small150 offset from the badge as the delivery date row,
                        // so the id lines up with it and is anchored to the right edge.
                        top.linkTo(status.bottom, margin = small150)
                        end.linkTo(parent.end)
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.text_order_id),
                    modifier = Modifier.padding(end = twoDp),
                    color = gray,
                    fontSize = textSmall
                )
                Text(
                    text = order.id,
                    color = black,
                    fontSize = textSmall,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .constrainAs(amount) {
                        // The amount sits small50 below the id, matching the spacing of the left
                        // column.
                        top.linkTo(idOrderRefs.bottom, margin = small50)
                        end.linkTo(parent.end)
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.text_amount),
                    modifier = Modifier.padding(end = twoDp),
                    color = gray,
                    fontSize = textSmall
                )
                Text(
                    text = price.toFloat().toCurrency(),
                    color = black,
                    fontSize = textSmall,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
