/*
 * Static pass-throughs that feed one primitive value or byte sequence into a Guava Hasher and
 * return the result of its put call, typed as PrimitiveSink. Each call adds to the hasher's
 * running input, so the order of calls is part of what gets hashed. The returned sink comes from
 * the Hasher's own put method, so callers can chain further puts.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherSinkHelper {
    @SuppressLint({"MissingNullability"})
    public static PrimitiveSink putBoolean(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) boolean value) {
        // Guava writes a boolean as a single byte: 1 for true, 0 for false.
        return hasher.putBoolean(value);
    }

    public static PrimitiveSink putByte(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) byte value) {
        return hasher.putByte(value);
    }

    @SuppressLint({"MissingNullability"})
    public static PrimitiveSink putBytesBuffer(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) ByteBuffer byteBuffer) {
        // Hashes the bytes between the buffer's position and its limit.
        return hasher.putBytes(byteBuffer);
    }

    @SuppressLint({"MissingNullability"})
    public static PrimitiveSink putBytes(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    @SuppressLint({"MissingNullability"})
    public static PrimitiveSink putBytesRange(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) byte[] bytes, @SuppressLint({"MissingNullability"}) int offset, @SuppressLint({"MissingNullability"}) int length) {
        // Hashes length bytes starting at offset; the range must lie within the array.
        return hasher.putBytes(bytes, offset, length);
    }

    public static PrimitiveSink putChar(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) char value) {
        return hasher.putChar(value);
    }

    public static PrimitiveSink putDouble(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) double value) {
        // The double is hashed through its raw long bits, so 0.0 and -0.0 give different input.
        return hasher.putDouble(value);
    }

    public static PrimitiveSink putFloat(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) float value) {
        // The float is hashed through its raw int bits, so 0.0f and -0.0f give different input.
        return hasher.putFloat(value);
    }

    public static PrimitiveSink putInt(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) int value) {
        return hasher.putInt(value);
    }

    public static PrimitiveSink putLong(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) long value) {
        return hasher.putLong(value);
    }

    public static PrimitiveSink putShort(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) short value) {
        return hasher.putShort(value);
    }

    public static PrimitiveSink putString(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) CharSequence charSequence, @SuppressLint({"MissingNullability"}) Charset charset) {
        // The text is encoded with the given charset first, so the same string in UTF-8 and in
        // UTF-16 yields different bytes and different hashes.
        return hasher.putString(charSequence, charset);
    }

    public static PrimitiveSink putUnencodedChars(@SuppressLint({"MissingNullability"}) Hasher hasher, @SuppressLint({"MissingNullability"}) CharSequence charSequence) {
        // Each char is hashed as its two bytes with no charset encoding, so for "a" this adds two
        // bytes, where putString with UTF-8 adds one.
        return hasher.putUnencodedChars(charSequence);
    }
}
