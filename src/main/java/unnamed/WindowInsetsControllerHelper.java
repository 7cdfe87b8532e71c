/*
 * Wraps WindowInsetsController calls that turn the light appearance of the status bars or
 * navigation bars on and off, plus one that starts a controlled insets animation.
 * setSystemBarsAppearance takes new flag bits and a mask, and only bits inside the mask change. So
 * each method alters one appearance bit and leaves the others as they were.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

import androidx.annotation.DoNotInline;

public final class WindowInsetsControllerHelper {
    @DoNotInline
    public static void applyInsetsAndAlpha(@SuppressLint({"MissingNullability"}) WindowInsetsAnimationController windowInsetsAnimationController, @SuppressLint({"MissingNullability"}) Insets insets) {
        // Applies the insets with alpha 1.0 and a progress fraction of 0.0.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    @DoNotInline
    public static void setLightStatusBars(@SuppressLint({"MissingNullability"}) WindowInsetsController windowInsetsController) {
        // Value and mask both 8, so that bit is turned on.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    @SuppressLint({"MissingNullability"})
    @DoNotInline
    public static void controlWindowInsetsAnimation(@SuppressLint({"MissingNullability"}) WindowInsetsController windowInsetsController, @SuppressLint({"MissingNullability"}) int i, @SuppressLint({"MissingNullability"}) CancellationSignal cancellationSignal, @SuppressLint({"MissingNullability"}) WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // Passes -1 as the duration and null as the interpolator. cancellationSignal lets the
        // caller cancel the request, and the listener receives the controller when it is ready.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    @DoNotInline
    public static void clearLightStatusBars(@SuppressLint({"MissingNullability"}) WindowInsetsController windowInsetsController) {
        // Value 0 with mask 8 clears the bit that setLightStatusBars sets.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    @DoNotInline
    public static void setLightNavigationBars(@SuppressLint({"MissingNullability"}) WindowInsetsController windowInsetsController) {
        // Value and mask both 16, so that bit is turned on.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    @DoNotInline
    public static void clearLightNavigationBars(@SuppressLint({"MissingNullability"}) WindowInsetsController windowInsetsController) {
        // Value 0 with mask 16 clears the bit that setLightNavigationBars sets.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
