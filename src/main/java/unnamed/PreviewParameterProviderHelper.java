/*
 * Counts a preview provider's values by walking its whole sequence; getCount delegates to
 * countValues.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.DoNotInline;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public final class PreviewParameterProviderHelper<T> {
    @SuppressLint({"MissingNullability"})
    @DoNotInline
    public static int countValues(@SuppressLint({"MissingNullability"}) PreviewParameterProvider previewParameterProvider) {
        // Counting iterates every element, so the cost grows with the number of values, and an
        // endless sequence would never return.
        return SequencesKt.count(previewParameterProvider.getValues());
    }

    public static int getCount(PreviewParameterProvider previewParameterProvider) {
        return countValues(previewParameterProvider);
    }
}
