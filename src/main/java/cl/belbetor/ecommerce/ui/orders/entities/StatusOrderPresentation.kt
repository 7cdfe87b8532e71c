/*
 * Maps each StatusOrderEnum value to a title string and the color and textColor pair used to draw
 * its badge.
 */
package cl.belbetor.ecommerce.ui.orders.entities

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.order.entities.StatusOrderEnum
import cl.belbetor.ecommerce.ui.theme.cosmicLate
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.primaryGreenLight
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.valencia
import cl.belbetor.ecommerce.ui.theme.whiteSmoke
import cl.belbetor.ecommerce.ui.theme.yellow

/** An order status badge: its title and colours. */
data class StatusOrderPresentation(@StringRes val title: Int, val color: Color, val textColor: Color)

/**
 * The when has no else branch, so adding a new StatusOrderEnum value will not compile until it is
 * mapped here.
 */
fun StatusOrderEnum.toPresentation(): StatusOrderPresentation = when (this) {
    /**
     * The three in-progress states share the same colours and differ only in title.
     */
    StatusOrderEnum.IN_PREPARATION -> StatusOrderPresentation(R.string.status_order_in_preparation, cosmicLate, yellow)
    StatusOrderEnum.READY_FOR_PICKUP -> StatusOrderPresentation(R.string.status_order_ready_for_pickup, cosmicLate, yellow)
    StatusOrderEnum.DISPATCHED -> StatusOrderPresentation(R.string.status_order_dispatched, cosmicLate, yellow)
    /**
     * The colour here is the text colour at 15% alpha.
     */
    StatusOrderEnum.DELIVERED -> StatusOrderPresentation(R.string.status_order_delivered, primaryGreenLight.copy(alpha = 0.15f), primaryGreenLight)
    StatusOrderEnum.CANCELLED -> StatusOrderPresentation(R.string.status_order_cancelled, whiteSmoke, valencia)
    /**
     * Statuses the app cannot place get neutral grey tones and the label for having no
     * information.
     */
    StatusOrderEnum.UNKNOWN -> StatusOrderPresentation(R.string.lbl_state_without_information, silver, gray)
}
