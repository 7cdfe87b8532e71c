/*
 * Paints a platinum background whose alpha animates from 0.4 to 1 and back. Each pass takes
 * SHIMMER_MILLIS, and it repeats for as long as the modifier is in composition. composed gives
 * every use site its own remembered transition.
 */
package cl.belbetor.ecommerce.ui.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import cl.belbetor.ecommerce.ui.theme.platinum

/** A placeholder box that pulses while its content loads. */
fun Modifier.shimmerBoxEffect(): Modifier = composed {
    // With RepeatMode.Reverse, one full pulse is two tweens: 800 ms up to 1 and 800 ms back down
    // to 0.4.
    val alpha = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(SHIMMER_MILLIS), RepeatMode.Reverse),
        label = "shimmer",
    )
    // alpha.value is read inside the composed block, so the background is redrawn with each
    // animation frame.
    background(platinum.copy(alpha = alpha.value))
}

/**
 * The duration of one direction of the pulse, in milliseconds.
 */
private const val SHIMMER_MILLIS = 800
