/*
 * Thin wrappers over platform graphics and media calls: creating an Icon from bytes, starting and
 * building a StaticLayout, tinting an icon, setting a big-picture notification's large icon, and
 * setting a media URI on a MediaDescription builder. Each forwards its arguments and adds only the
 * fixed values noted below.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.DoNotInline;

public final class IconHelper {
    @SuppressLint({"MissingNullability"})
    public static Icon createIconWithData(@SuppressLint({"MissingNullability"}) byte[] data, @SuppressLint({"MissingNullability"}) int i) {
        // Reads the first i bytes of data, starting at offset 0, so i must not exceed the array
        // length.
        return Icon.createWithData(data, 0, i);
    }

    @DoNotInline
    public static StaticLayout.Builder obtainStaticLayoutBuilder(@SuppressLint({"MissingNullability"}) CharSequence charSequence, @SuppressLint({"MissingNullability"}) int i, @SuppressLint({"MissingNullability"}) TextPaint textPaint) {
        StaticLayout.Builder obtain;
        // Lays out the text from index 0 up to i with an available width of Integer.MAX_VALUE, so
        // width never forces a line break; for "Hello" with i = 3, only "Hel" is laid out.
        obtain = StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, Integer.MAX_VALUE);
        return obtain;
    }

    @DoNotInline
    public static void setBigPictureLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        // Sets the icon the expanded big-picture notification shows in place of its large icon.
        bigPictureStyle.bigLargeIcon(icon);
    }

    @DoNotInline
    public static void setIconTintList(@SuppressLint({"MissingNullability"}) Icon icon, @SuppressLint({"MissingNullability"}) ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }

    @DoNotInline
    public static void setIconTintMode(@SuppressLint({"MissingNullability"}) Icon icon, @SuppressLint({"MissingNullability"}) PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    @DoNotInline
    public static void setMediaUri(@SuppressLint({"MissingNullability"}) MediaDescription.Builder builder, @SuppressLint({"MissingNullability"}) Uri uri) {
        builder.setMediaUri(uri);
    }

    @DoNotInline
    public static void buildStaticLayout(@SuppressLint({"MissingNullability"}) StaticLayout.Builder builder) {
        builder.build();
    }
}
