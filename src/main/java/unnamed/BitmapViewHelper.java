/*
 * Two thin wrappers over platform calls: one creates a bitmap with an explicit config, alpha flag
 * and color space, and the other sets a view's autofill importance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

import androidx.annotation.DoNotInline;

public final class BitmapViewHelper {
    @DoNotInline
    public static Bitmap createBitmap(@SuppressLint({"MissingNullability"}) int width, @SuppressLint({"MissingNullability"}) int height, @SuppressLint({"MissingNullability"}) Bitmap.Config config, @SuppressLint({"MissingNullability"}) boolean hasAlpha, @SuppressLint({"MissingNullability"}) ColorSpace colorSpace) {
        Bitmap createBitmap;
        // Passes null for the DisplayMetrics argument, so no display is given to the new bitmap.
        createBitmap = Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
        return createBitmap;
    }

    @DoNotInline
    public static void setImportantForAutofill(@SuppressLint({"MissingNullability"}) View view) {
        // Uses the fixed value 1 for the view's autofill importance.
        view.setImportantForAutofill(1);
    }
}
