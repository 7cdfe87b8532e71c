/*
 * Draws a full-width header row with a primary-coloured h2 title at the start and a
 * caller-supplied composable slot at the end. A vertical guideline placed 10% of the width in from
 * the end divides the row between the two.
 */
package cl.belbetor.ecommerce.ui.home.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small150

@Composable
fun HomeHeaderAction(
    title: String,
    paddingValues: PaddingValues = PaddingValues(
        start = normal100,
        top = small150,
        end = normal100,
        bottom = 0.dp
    ),
    actionSection: @Composable () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
    ) {
        val (txt, actionSectionRef) = createRefs()
        // The fraction is measured from the end, so on a 400dp-wide row the guideline sits 40dp
        // before the end and the title gets 360dp.
        val guidelineCenter = createGuidelineFromEnd(fraction = 0.10f)

        Column(
            modifier = Modifier
                .constrainAs(txt) {
                    top.linkTo(parent.top)
                    // Linking to both the top and the bottom centres the title vertically in the
                    // row.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(guidelineCenter)
                    // Fills exactly from the start to the guideline, so a long title wraps instead
                    // of running under the action slot.
                    width = Dimension.fillToConstraints
                }
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.primary
            )
        }

        // This box spans from the guideline to the end, so the action slot shares that narrow
        // strip.
        Box(modifier = Modifier
            .constrainAs(actionSectionRef) {
                start.linkTo(guidelineCenter)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }) {
            actionSection()
        }
    }
}
