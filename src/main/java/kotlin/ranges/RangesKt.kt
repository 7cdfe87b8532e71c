/*
 * Wrappers that clamp Int, Long, Float, Double and Dp values into bounds using the standard coerce
 * functions, plus one that reverses an IntRange.
 */
@file:JvmName("RangesKt")

package kotlin.ranges

import androidx.compose.ui.unit.Dp

public fun a(value: Dp, limit: Dp): Comparable<*> {
    return value.coerceAtLeast(limit)
}

public fun b(value: Double): Double {
    return value.coerceAtMost(1.0)
}

public fun c(value: Int, range: IntRange): Int {
    return value.coerceIn(range)
}

public fun d(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}

@SinceKotlin("1.1")
public fun e(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<*> {
    return value.coerceIn(range)
}

public fun f(value: Int, minimumValue: Int?, maximumValue: Int?): Comparable<*> {
    // A null bound is skipped, so f(5, null, 3) returns 3; two bounds with minimum above maximum
    // throw IllegalArgumentException.
    return value.coerceIn(minimumValue, maximumValue)
}

public fun g(range: IntRange): IntProgression {
    return range.reversed()
}
