/*
 * Thin top-level wrappers that each forward to one Kotlin standard-library array operation: range
 * copies between primitive or object arrays, filling, a null-safe first-element read, joining to
 * text, random selection and sorting. Some copy and fill wrappers take a defaultMask whose set
 * bits make them pass the library's default for an argument instead of the caller's value. No
 * wrapper keeps state, so they can be called in any order.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import kotlin.random.Random
import kotlinx.coroutines.internal.Symbol

@SinceKotlin("1.3")
public fun a(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // copyInto writes source[startIndex until endIndex] into destination from destinationOffset
    // on; for example startIndex 2, endIndex 5 and offset 1 fill destination[1..3], and a range
    // outside either array throws IndexOutOfBoundsException.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun b(source: FloatArray, destination: FloatArray, startIndex: Int, endIndex: Int) {
    // The destination offset is fixed at 0, so the copied slice always lands at the front of
    // destination.
    source.copyInto(destination, 0, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun c(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun d(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun f(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) { source.copyInto(destination, 0, startIndex, endIndex) }

// Set bits of defaultMask select copyInto's defaults: 2 for destinationOffset, 4 for startIndex, 8 for endIndex.
public fun g(source: FloatArray, destination: FloatArray, endIndex: Int, defaultMask: Int): FloatArray {
    // Only bit 8 is read here, and start and offset stay 0: with defaultMask 8 and a 10-element
    // source the whole source goes to destination[0..9], otherwise the copy stops before endIndex.
    return source.copyInto(destination, 0, 0, if ((defaultMask and 8) != 0) source.size else endIndex)
}

// Set bits of defaultMask select copyInto's defaults: 2 for destinationOffset, 4 for startIndex, 8 for endIndex.
public fun h(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, defaultMask: Int): IntArray {
    // The returned array is the destination itself, as copyInto returns it, so a call can be
    // chained.
    return source.copyInto(destination, if ((defaultMask and 2) != 0) 0 else destinationOffset, 0, if ((defaultMask and 8) != 0) source.size else endIndex)
}

// Set bits of defaultMask select copyInto's defaults: 2 for destinationOffset, 4 for startIndex, 8 for endIndex.
public fun i(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, defaultMask: Int): Array<Any?> {
    // With defaultMask 6, for example, copying starts at source index 0 into destination index 0
    // and stops before the given endIndex.
    return source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        if ((defaultMask and 4) != 0) 0 else startIndex,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

public fun j(destination: FloatArray) { destination.fill(0f) }

// Set bits of defaultMask select fill's defaults: 2 for fromIndex, 4 for toIndex.
public fun k(destination: IntArray, value: Int, toIndex: Int, defaultMask: Int) { destination.fill(value, 0, if ((defaultMask and 4) != 0) destination.size else toIndex) }

/**
 * Every slot receives the same Symbol reference.
 */
public fun l(destination: Array<Any?>, symbol: Symbol) { destination.fill(symbol) }

/**
 * Returns null for an empty array instead of throwing.
 */
public fun m(source: IntArray): Int? = source.getOrNull(0)

public fun n(source: Array<Any?>, out: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // Uses the default ", " separator, so [1, 2] appends "<1, 2>" to out; a null transform appends
    // each element's string form.
    source.joinTo(out, prefix = "<", postfix = ">", transform = transform)
}

public fun o(source: Array<Any?>): String {
    // An empty array yields an empty string, and a null element appears as "null".
    return source.joinToString(separator = ", ")
}

@SinceKotlin("1.3")
public fun p(source: Array<Any?>, random: Random.Default): Any? {
    // Throws NoSuchElementException when the array is empty.
    return source.random(random)
}

/**
 * Sorts in place only indices 0 until endIndex and leaves the elements from endIndex onward
 * untouched.
 */
public fun q(source: Array<Any?>, comparator: Comparator<Any?>, endIndex: Int) { source.sortWith(comparator, 0, endIndex) }

public fun r(source: Array<Any?>, comparator: Comparator<Any?>): List<Any?> {
    // Returns a new sorted list and leaves source in its original order.
    return source.sortedWith(comparator)
}
