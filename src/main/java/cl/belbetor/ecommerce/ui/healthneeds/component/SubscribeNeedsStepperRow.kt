/*
 * Draws a horizontal stepper of subscription discount steps in Jetpack Compose.
 * SubscribeStepperRow uses a ConstraintLayout to place a thin silver line behind a row of
 * SubscribeStepItem columns. Each column shows a unit label above a status circle and a discount
 * or enroll label below it. The isHorizontalCard flag is passed from the row to every item. It
 * switches the row and line between full width and a fixed width, and it also changes one label
 * colour and the active step's padding. SubscribeStepPreview renders three sample steps, one for
 * each status.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.healthneeds.entities.SubscriptionNeedsStepPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.SubscriptionStepStatus
import cl.belbetor.ecommerce.ui.theme.greenStrokeTurquoise
import cl.belbetor.ecommerce.ui.theme.imageIconMedium
import cl.belbetor.ecommerce.ui.theme.imageIconSmall
import cl.belbetor.ecommerce.ui.theme.large150
import cl.belbetor.ecommerce.ui.theme.normal125
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.oneHundredEightyDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.poppins
import cl.belbetor.ecommerce.ui.theme.sixDp
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small175
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.successGreenDark
import cl.belbetor.ecommerce.ui.theme.successGreenLight
import cl.belbetor.ecommerce.ui.theme.zeroDp
import cl.belbetor.ecommerce.ui.theme.zeroSpacing

import java.util.Locale

/**
 * Builds one step column from its status, unit and discount; the index argument is accepted but
 * the column's content comes from item and isHorizontalCard.
 */
@Composable
fun SubscribeStepItem(
    index: Int, item: SubscriptionNeedsStepPresentation,
    isHorizontalCard: Boolean
) {
    // Start padding is added only when the step is ACTIVE inside a horizontal card; every other
    // case gets zeroDp.
    Column(
        modifier = Modifier.padding(
            start = if (isHorizontalCard && item.status == SubscriptionStepStatus.ACTIVE) small175 else zeroDp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top label is still composed when unit is 0, just with empty text; for example, unit
        // 1 is formatted into health_needs_unit_discount.
        Text(
            modifier = Modifier.padding(bottom = small50),
            text = if (item.unit != 0)
                stringResource(R.string.health_needs_unit_discount, item.unit)
            else "",
            color = when (item.status) {
                // ACTIVE uses secondaryText. Other statuses use silver in the full-width layout
                // and tertiaryText in the horizontal card.
                SubscriptionStepStatus.ACTIVE -> otherColors().secondaryText
                else -> if (!isHorizontalCard) silver else otherColors().tertiaryText
            },
            maxLines = 1,
            style = MaterialTheme.typography.overline.copy(
                fontWeight = FontWeight.Bold,
                letterSpacing = zeroSpacing
            ),
        )

        // This is the status circle. Its white background is clipped to the circle and drawn over
        // the connecting line, so the line seems to stop at each circle's edge. Because these when
        // branches are expressions without an else, the compiler requires them to cover every
        // SubscriptionStepStatus value.
        Box(
            modifier = Modifier
                .size(imageIconMedium)
                .border(
                    oneDp, when (item.status) {
                        // A two-stop gradient of the same colour acts as a solid brush, since this
                        // border overload takes a Brush rather than a Color.
                        SubscriptionStepStatus.DEFAULT ->
                            Brush.verticalGradient(
                                colors = listOf(
                                    silver,
                                    silver
                                )
                            )
                        // Completed steps get a solid turquoise ring.
                        SubscriptionStepStatus.CHECKED ->
                            Brush.verticalGradient(
                                colors = listOf(
                                    greenStrokeTurquoise,
                                    greenStrokeTurquoise
                                )
                            )
                        // The current step's ring fades from dark to light green, left to right,
                        // matching the inner dot below.
                        SubscriptionStepStatus.ACTIVE ->
                            Brush.horizontalGradient(
                                colors = listOf(
                                    successGreenDark,
                                    successGreenLight
                                )
                            )
                    }, CircleShape
                )
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The circle's content depends on status: empty, a check icon, or a gradient dot.
            when (item.status) {
                // A default step is only the silver ring on white.
                SubscriptionStepStatus.DEFAULT -> {
                }
                SubscriptionStepStatus.CHECKED -> {
                    // The check drawable is sized to fill the whole imageIconMedium circle, edge
                    // to edge.
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_light_green),
                        contentDescription = null,
                        modifier = Modifier
                            .width(imageIconMedium)
                            .height(imageIconMedium)
                    )
                }
                SubscriptionStepStatus.ACTIVE -> {
                    // The active step shows a smaller imageIconSmall dot, centred by the parent
                    // Box's contentAlignment.
                    Box(
                        modifier = Modifier
                            .size(imageIconSmall)
                            .clip(CircleShape)
                            .background(
                                brush =
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        successGreenDark,
                                        successGreenLight
                                    )
                                )
                            )
                    )
                }
            }
        }

        // The bottom label shows the discount when it is nonzero. Otherwise it shows the enroll
        // text. In the preview, 0f gives the uppercase enroll text and 20f is formatted into
        // health_needs_discount_value.
        Text(
            modifier = Modifier.padding(top = small50),
            text = if (item.discount != 0f) {
                stringResource(R.string.health_needs_discount_value, item.discount)
            } else {
                // Locale.ROOT makes the uppercasing independent of the device locale, so
                // locale-specific letter rules cannot change the label.
                stringResource(R.string.health_needs_detail_enroll).uppercase(
                    Locale.ROOT
                )
            },
            color = when (item.status) {
                // Label colours follow the same status scheme as the circle's ring.
                SubscriptionStepStatus.DEFAULT -> {
                    silver
                }
                SubscriptionStepStatus.CHECKED -> {
                    greenStrokeTurquoise
                }
                SubscriptionStepStatus.ACTIVE -> {
                    otherColors().onSuccessColor
                }
            },
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = poppins,
                letterSpacing = zeroSpacing
            )
        )
    }
}

/**
 * With the default empty list, the Row is composed with no steps and no line is drawn.
 */
@Composable
fun SubscribeStepperRow(
    items: List<SubscriptionNeedsStepPresentation> = emptyList(), isHorizontalCard: Boolean = false
) {
    ConstraintLayout {
        // circle references the row of steps, and progress references the line that is positioned
        // against it.
        val (circle, progress) = createRefs()

        // Connecting line drawn behind the step circles
        if (items.isNotEmpty()) {
            // The line is declared before the Row, so it is drawn underneath the circles. Its
            // width follows the same full-width or 180dp rule as the Row, so both span the same
            // horizontal extent.
            Box(
                modifier = Modifier
                    .then(
                        if (!isHorizontalCard)
                            Modifier.fillMaxWidth()
                        else
                            Modifier.width(width = oneHundredEightyDp)
                    )
                    .padding(start = normal125)
                    .constrainAs(progress) {
                        // A bias of 0.4 places the line slightly above the row's vertical centre,
                        // nearer the circles, which sit between the top and bottom labels.
                        centerVerticallyTo(circle, 0.4f)
                    }
                    .height(oneDp)
                    .padding(horizontal = sixDp)
                    .background(silver)
                    .padding(bottom = large150)
            )
        }

        // The Row gets an empty constrainAs block, so it takes the layout's default position and
        // serves only as the anchor for the line.
        Row(
            modifier = (if (!isHorizontalCard)
                Modifier.fillMaxWidth()
            else
                Modifier.width(width = oneHundredEightyDp))
                .constrainAs(circle) { },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween pushes the first and last steps to the row's edges and spreads the rest
            // evenly between them.
            items.forEachIndexed { index, item ->
                SubscribeStepItem(index, item, isHorizontalCard)
            }
        }
    }
}

/**
 * The preview shows the horizontal-card layout with a checked, an active and a default step, in
 * that order.
 */
@Preview
@Composable
fun SubscribeStepPreview() {
    // The first step has unit 0 and discount 0f, which exercises both fallbacks: an empty top
    // label and the enroll text.
    SubscribeStepperRow(
        listOf(
            SubscriptionNeedsStepPresentation(
                unit = 0,
                discount = 0f,
                status = SubscriptionStepStatus.CHECKED
            ),
            SubscriptionNeedsStepPresentation(
                unit = 1,
                discount = 20f,
                status = SubscriptionStepStatus.ACTIVE
            ),
            SubscriptionNeedsStepPresentation(
                unit = 2,
                discount = 30f,
                status = SubscriptionStepStatus.DEFAULT
            )
        ), true
    )
}
