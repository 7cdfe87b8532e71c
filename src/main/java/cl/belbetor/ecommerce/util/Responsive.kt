package cl.belbetor.ecommerce.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes relative to the screen's width in dp. */
class Responsive(private val screenWidthDp: Int) {
    /** [fraction] of the screen's width. */
    fun withR(fraction: Float): Dp = (screenWidthDp * fraction).dp
}
