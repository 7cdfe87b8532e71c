/*
 * Inline wrappers over standard-library string operations, each forwarding to one call: splitting,
 * prefix, suffix and containment tests, substring extraction around separators, index searches,
 * padding, region matching, removal and replacement. Several fix one argument to a literal, such
 * as a case-insensitive comparison with "Infinity", a zero pad character or the "[REDACTED]"
 * replacement. Three index searches take a defaultMask whose bit 2 swaps the caller's start index
 * for the library default. None keeps state.
 */
@file:JvmName("StringsKt")

package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection

public inline fun A(input: CharSequence, delimiters: Array<String>): List<String> {
    // For example "a,b;c" split on "," and ";" gives [a, b, c]; adjacent delimiters produce empty
    // strings between them.
    return input.split(*delimiters)
}

public inline fun B(value: String, prefix: String): Boolean {
    return value.startsWith(prefix, ignoreCase = true)
}

public inline fun C(value: String, prefix: String, startIndex: Int): Boolean {
    return value.startsWith(prefix, startIndex, ignoreCase = true)
}

public inline fun D(value: CharSequence, prefix: Char): Boolean {
    return value.startsWith(prefix)
}

public inline fun E(value: String, prefix: String): Boolean {
    return value.startsWith(prefix)
}

public inline fun F(value: String, prefix: String, startIndex: Int): Boolean {
    return value.startsWith(prefix, startIndex)
}

public inline fun G(value: String, separator: Char): String {
    // If the separator is absent the whole value is returned; "a=b=c" after '=' gives "b=c".
    return value.substringAfter(separator)
}

public inline fun H(value: String, separator: String): String {
    return value.substringAfter(separator)
}

public inline fun I(value: String): String {
    // Returns the text after the last dot, or "" when there is none: "file.tar.gz" gives "gz",
    // "README" gives "".
    return value.substringAfterLast('.', "")
}

public inline fun J(value: String, separator: Char): String {
    return value.substringAfterLast(separator)
}

public inline fun K(value: String): String {
    // Keeps the part before the first "#", or the whole string when it has no "#".
    return value.substringBefore("#")
}

public inline fun L(value: String, separator: Char): String {
    return value.substringBefore(separator)
}

public inline fun M(value: String): String {
    // "a.b.c" gives "a.b"; a string without a dot is returned whole.
    return value.substringBeforeLast(".")
}

public inline fun N(value: String, separator: Char): String {
    return value.substringBeforeLast(separator)
}

public inline fun O(value: CharSequence, out: PersistentCollection.Builder<Char>) {
    // Adds each character to the builder in order.
    value.toCollection(out)
}

public inline fun P(value: String): String {
    // Removes leading whitespace plus the "|" margin from each line, and drops a blank first and
    // last line.
    return value.trimMargin()
}

public inline fun a(value: CharSequence, encodedName: CharSequence): Boolean {
    return value.contains(encodedName, ignoreCase = true)
}

public inline fun b(value: CharSequence, other: Char): Boolean {
    return value.contains(other)
}

public inline fun c(value: CharSequence, other: String): Boolean {
    return value.contains(other)
}

public inline fun d(value: String): String {
    // An empty string stays empty instead of throwing.
    return value.drop(1)
}

public inline fun e(value: CharSequence): Boolean {
    return value.endsWith(".xml")
}

public inline fun f(value: CharSequence, suffix: Char): Boolean {
    return value.endsWith(suffix)
}

public inline fun g(value: String, suffix: String): Boolean {
    return value.endsWith(suffix)
}

public inline fun h(value: String): Boolean {
    // Case-sensitive comparison, so "invalid_password" does not match.
    return value.equals("INVALID_PASSWORD", ignoreCase = false)
}

public inline fun i(value: String): IntRange {
    return value.indices
}

// Bit 2 of defaultMask selects indexOf's default startIndex.
public inline fun j(value: CharSequence, other: Char, startIndex: Int, defaultMask: Int): Int {
    // Returns -1 when the character is not found from the start index on.
    return value.indexOf(other, if ((defaultMask and 2) != 0) 0 else startIndex)
}

// Bit 2 of defaultMask selects indexOf's default startIndex.
public inline fun k(value: CharSequence, substr: String, startIndex: Int, defaultMask: Int): Int {
    return value.indexOf(substr, if ((defaultMask and 2) != 0) 0 else startIndex)
}

// Bit 2 of defaultMask selects lastIndexOf's default startIndex.
public inline fun l(value: CharSequence, other: Char, startIndex: Int, defaultMask: Int): Int {
    // With bit 2 set the backward search starts at the last index and covers the whole text.
    return value.lastIndexOf(other, if ((defaultMask and 2) != 0) value.lastIndex else startIndex)
}

public inline fun m(value: CharSequence, substr: String): Int {
    return value.lastIndexOf(substr)
}

public inline fun n(value: String): Char? {
    return value.lastOrNull()
}

public inline fun o(value: String, length: Int): String {
    // Pads on the left with '0' up to length: "7" with length 3 gives "007", longer input is
    // unchanged and a negative length throws.
    return value.padStart(length, '0')
}

public inline fun p(value: String, startIndex: Int, length: Int): Boolean {
    // Compares length characters from startIndex with the start of "Infinity", ignoring case;
    // "-inf" with startIndex 1 and length 3 gives true, and a region past either end gives false
    // rather than throwing.
    return value.regionMatches(startIndex, "Infinity", 0, length, ignoreCase = true)
}

public inline fun q(value: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    return value.regionMatches(thisOffset, other, otherOffset, length)
}

public inline fun r(value: String, prefix: String): String {
    return value.removePrefix(prefix)
}

public inline fun s(value: String): String {
    return value.removeSuffix("Client")
}

public inline fun t(value: String): String {
    // Strips one quote from each end only when both are present: "\"x\"" gives x, while "\"x" is
    // unchanged.
    return value.removeSurrounding("\"")
}

public inline fun u(value: String, n: Int): String {
    // n of 0 gives ""; a negative n throws IllegalArgumentException.
    return value.repeat(n)
}

public inline fun v(value: String, paramName: String): String {
    // Every occurrence of paramName is replaced, matched without regard to case.
    return value.replace(paramName, "[REDACTED]", ignoreCase = true)
}

public inline fun w(value: String, oldChar: Char, newChar: Char): String {
    return value.replace(oldChar, newChar)
}

public inline fun x(value: String, oldValue: String, newValue: String): String {
    return value.replace(oldValue, newValue)
}

public inline fun y(value: String, oldValue: String, newValue: String): String {
    // Only the first occurrence is replaced; later ones remain.
    return value.replaceFirst(oldValue, newValue)
}

public inline fun z(value: CharSequence, delimiters: CharArray): List<String> {
    return value.split(*delimiters)
}
