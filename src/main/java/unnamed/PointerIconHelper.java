/*
 * Two small platform wrappers: an equality check between a LocaleList and any object, and a lookup
 * of a system pointer icon.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

import androidx.annotation.DoNotInline;

public final class PointerIconHelper {
    @SuppressLint({"MissingNullability"})
    public static boolean localeListEquals(@SuppressLint({"MissingNullability"}) Object obj, @SuppressLint({"MissingNullability"}) LocaleList localeList) {
        // Calls equals on localeList, so localeList must be non-null; obj may be null, which
        // yields false.
        return localeList.equals(obj);
    }

    @DoNotInline
    public static PointerIcon getSystemIcon(@SuppressLint({"MissingNullability"}) Context context) {
        PointerIcon systemIcon;
        // Always requests the system icon of type 1000.
        systemIcon = PointerIcon.getSystemIcon(context, 1000);
        return systemIcon;
    }
}
