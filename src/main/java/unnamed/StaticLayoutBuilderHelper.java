/*
 * Mostly forwards single settings to a StaticLayout.Builder, plus one PrintAttributes.Builder
 * setter and two system-service lookups by class. The layout setters change the builder in place
 * and return nothing, so a caller applies them to the same builder and builds it afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.os.UserManager;
import android.print.PrintAttributes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import androidx.annotation.DoNotInline;

public final class StaticLayoutBuilderHelper {
    @DoNotInline
    public static void setBreakStrategy(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) int i) {
        // i is passed unchanged as the platform break strategy.
        builder.setBreakStrategy(i);
    }

    @DoNotInline
    public static void setHyphenationFrequency(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) int i) {
        // i is passed unchanged as the platform hyphenation frequency.
        builder.setHyphenationFrequency(i);
    }

    @DoNotInline
    public static Object getNotificationManager(@SuppressLint({"MissingNullability"}) Context context) {
        Object systemService;
        // Looks the service up by class. The platform returns null when the service is not
        // available, and the result is returned as a plain Object.
        systemService = context.getSystemService(NotificationManager.class);
        return systemService;
    }

    @DoNotInline
    public static void setDuplexMode(@SuppressLint({"MissingNullability"}) PrintAttributes.Builder builder, @SuppressLint({"MissingNullability"}) int i) {
        builder.setDuplexMode(i);
    }

    @DoNotInline
    public static void setLineSpacing(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) float spacingAdd, @SuppressLint({"MissingNullability"}) float spacingMult) {
        // Each line's height becomes the font's natural height times spacingMult, plus spacingAdd.
        // With a natural height of 20, spacingAdd 4 and spacingMult 1.5, each line takes 34.
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    @DoNotInline
    public static void setEllipsizedWidth(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) int i) {
        // Width used when deciding where to ellipsize, which may differ from the layout width.
        builder.setEllipsizedWidth(i);
    }

    @DoNotInline
    public static void setAlignment(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    @DoNotInline
    public static void setEllipsize(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    @DoNotInline
    public static void setIncludePad(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) boolean includePad) {
        builder.setIncludePad(includePad);
    }

    @SuppressLint({"MissingNullability"})
    @DoNotInline
    public static void setIndents(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder, @SuppressLint({"MissingNullability"}) int[] leftIndents, @SuppressLint({"MissingNullability"}) int[] rightIndents) {
        // Indents are given per line, for the left and right sides, in pixels.
        builder.setIndents(leftIndents, rightIndents);
    }

    @DoNotInline
    public static Object getUserManager(@SuppressLint({"MissingNullability"}) Context context) {
        Object systemService;
        // Same class-based lookup, for the user manager; this can also return null.
        systemService = context.getSystemService(UserManager.class);
        return systemService;
    }
}
