/*
 * Applies a font variation settings string to a Paint through the platform setter, adding no logic
 * of its own.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;

import androidx.annotation.DoNotInline;

public final class PaintCompat {
    @DoNotInline
    public static void setFontVariationSettings(@SuppressLint({"MissingNullability"}) Paint paint, @SuppressLint({"MissingNullability"}) String str) {
        paint.setFontVariationSettings(str);
    }
}
