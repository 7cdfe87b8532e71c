/*
 * Shows a tooltip made of a small triangular arrow drawn on a canvas above a card that holds a
 * centered message on a vertical gradient. The whole column is pushed down by offsetArrow.y, and
 * the arrow alone is shifted right by offsetArrow.x. A tap anywhere on it calls onClick. Its
 * opacity follows imageVisible through a 1500 ms linear fade, and the arrow is filled with the
 * first gradient color so that it blends into the top of the card.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset

import cl.belbetor.ecommerce.ui.theme.CORNER_RADIUS_TOOLTIP
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal175
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.TOOLTIP_OFFSET

@Composable
fun Tooltip(offsetArrow: IntOffset, message: String, imageVisible: Boolean, onClick: () -> Unit) {
    // offsetArrow is in pixels, so y is converted to dp with the current density; for example, 300
    // px at density 2 becomes 150 dp.
    val offsetY = with(LocalDensity.current) { offsetArrow.y.toDp() }
    // When imageVisible flips, the value animates linearly from its current alpha rather than
    // jumping, so a fade-out keeps the tooltip shown until the value reaches 0.
    val alpha by animateFloatAsState(
        targetValue = if (imageVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 1500, easing = LinearEasing)
    )

    // At exactly 0 nothing is composed, so a hidden tooltip takes no tap; while it is still fading
    // out, it stays clickable.
    if (alpha != 0f) {
        // read here: the drawing below is not composable
        val arrowColor = otherColors().backgroundTooltip.first()
        Column(
            modifier = Modifier
                .absoluteOffset(y = offsetY)
                .clickable(onClick = onClick)
                .alpha(alpha),
            verticalArrangement = Arrangement.Top
        ) {
            Canvas(
                modifier = Modifier
                    .size(normal100)
            ) {
                // The save is paired with the restore after drawing, so the translation below
                // applies only to the arrow.
                drawContext.canvas.save()

                // x is used directly in pixels because canvas transforms work in pixels, unlike
                // the dp offset used for y.
                drawContext.transform.translate(left = offsetArrow.x.toFloat(), top = 0f)

                // Triangle with its tip at the top center, pointing at the anchor
                val trianglePath = Path().apply {
                    // The rectangle covers the whole normal100 canvas, so the triangle spans its
                    // full width and height.
                    val rect = Rect(Offset.Zero, size)
                    moveTo(rect.topCenter.x, rect.topCenter.y)
                    lineTo(rect.bottomRight.x, rect.bottomRight.y)
                    lineTo(rect.bottomLeft.x, rect.bottomLeft.y)
                    close()
                }

                drawContext.canvas.drawOutline(
                    outline = Outline.Generic(path = trianglePath),
                    paint = Paint().apply {
                        color = arrowColor
                        // The corner effect rounds all three triangle corners with the
                        // CORNER_RADIUS_TOOLTIP radius, given in pixels.
                        pathEffect = PathEffect.cornerPathEffect(CORNER_RADIUS_TOOLTIP)
                    }
                )

                drawContext.canvas.restore()
                drawContext.size = size
            }

            // The card is shifted down by TOOLTIP_OFFSET relative to the arrow and inset
            // horizontally by normal100.
            Card (
                modifier = Modifier
                    .absoluteOffset(y = TOOLTIP_OFFSET)
                    .padding(horizontal = normal100),
                shape = RoundedCornerShape(small150),
            ) {
                // The gradient uses the same rounded shape as the card, so its fill does not spill
                // past the card's corners.
                Box(
                    modifier = Modifier
                        .background(
                            brush = Brush.verticalGradient(otherColors().backgroundTooltip),
                            shape = RoundedCornerShape(small150)
                        )
                ) {
                    // fillMaxWidth lets TextAlign.Center center the message across the full card
                    // rather than within the text's own width.
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = normal175,
                                vertical = normal100
                            ),
                        color = otherColors().background,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3
                    )
                }
            }
        }
    }
}
