/*
 * Draws a horizontal step indicator with sizeStepper points spread evenly across the width, where
 * the first `step` points are filled and the rest are silver circles. A full-width silver track
 * sits at the bottom of the stack. A progress-coloured bar is laid over it from the start edge,
 * and the points are drawn on top. The bar length and the point states both come from step and
 * sizeStepper, so they always agree on how far along the stepper is.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small120
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.threeDp

@Composable
internal fun GreenPointStepper(
    modifier: Modifier = Modifier,
    sizeStepper: Int = 3,
    step: Int = 2
) {
    // Each segment spans 1/(sizeStepper - 1) of the width; the bar ends halfway before the current step's point
    val progression: Float = 1f/(sizeStepper - 1)
    // For the defaults sizeStepper = 3 and step = 2, progression is 0.5 and progress is 1.0.
    val progress = progression * step

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // This is the grey track behind the bar and points, with both ends inset by small50.
        Box(
            modifier = Modifier
                .height(threeDp)
                .fillMaxWidth()
                .padding(horizontal = small50)
                .background(color = silver)
                .align(Alignment.Center)
        )

        // With the defaults the bar covers 1.0 - 0.25 = 0.75 of the width, ending midway between
        // the second and third points, and once step equals sizeStepper it covers the full width.
        // Padding comes after fillMaxWidth, so the small50 inset is taken out of that fraction.
        Box(
            modifier = Modifier
                .height(threeDp)
                .fillMaxWidth(fraction = if(step == sizeStepper) 1f else progress - (progression / 2))
                .padding(horizontal = small50)

                .background(color = otherColors().progressColor)
                .align(Alignment.CenterStart)
        )

        // The first point is drawn separately at the start edge and is always filled, because the
        // Row below only holds points 2 through sizeStepper.
        Image(
            painter = painterResource(id = R.drawable.ic_point_step),
            contentDescription = null,
            modifier = Modifier
                .size(small120)
                .align(Alignment.CenterStart)
        )

        // Each of the sizeStepper - 1 boxes gets equal weight and puts its point at its end edge.
        // That places the points at 1/(sizeStepper - 1) intervals, the same spacing used for the
        // bar.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in 2..sizeStepper) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Point i counts as reached when step is at least i, so step 2 of 3 fills
                    // point 2 and leaves point 3 as a silver circle.
                    if(step >= i){
                        Image(
                            painter = painterResource(id = R.drawable.ic_point_step),
                            contentDescription = null,
                            modifier = Modifier
                                .size(small120)
                                .align(Alignment.CenterEnd)

                        )
                    }else{
                        Icon(
                            painter = painterResource(id = R.drawable.ic_circle),
                            contentDescription = null,
                            modifier = Modifier
                                .size(small120)
                                .align(Alignment.CenterEnd),
                            tint = silver
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the default three-point stepper at step 2, centred on a red background with large100
 * padding.
 */
@Preview
@Composable
fun PreviewPointStepper() {
    Box(
        modifier = Modifier
            .background(Color.Red)
            .fillMaxSize()
            .padding(large100),
        contentAlignment = Alignment.Center
    ) {
        GreenPointStepper(modifier = Modifier.align(Alignment.Center))
    }
}
