/*
 * Forwards inset values and visibility for a type mask to a WindowInsets.Builder, which is changed
 * in place.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.annotation.DoNotInline;

public final class WindowInsetsBuilderHelper {
    @SuppressLint({"MissingNullability"})
    @DoNotInline
    public static void setInsetsIgnoringVisibility(@SuppressLint({"MissingNullability"}) WindowInsets.Builder builder, @SuppressLint({"MissingNullability"}) int i, @SuppressLint({"MissingNullability"}) Insets insets) {
        // Sets the insets the types in mask i would have even while those bars are hidden;
        // setInsets holds the current ones instead.
        builder.setInsetsIgnoringVisibility(i, insets);
    }

    @DoNotInline
    public static void setInsetsVisible(@SuppressLint({"MissingNullability"}) WindowInsets.Builder builder, int i, boolean visible) {
        // Marks the types in mask i as visible or hidden in the insets being built.
        builder.setVisible(i, visible);
    }

    @SuppressLint({"MissingNullability"})
    @DoNotInline
    public static void setInsets(@SuppressLint({"MissingNullability"}) WindowInsets.Builder builder, @SuppressLint({"MissingNullability"}) int i, @SuppressLint({"MissingNullability"}) Insets insets) {
        // Sets the current insets for the types in mask i.
        builder.setInsets(i, insets);
    }
}
