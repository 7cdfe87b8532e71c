/*
 * Stores the given MIME type array directly in the EditorInfo's contentMimeTypes field; the array
 * is kept by reference, not copied.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.DoNotInline;

public final class EditorInfoHelper {
    @DoNotInline
    public static void setContentMimeTypes(@SuppressLint({"MissingNullability"}) EditorInfo editorInfo, @SuppressLint({"MissingNullability"}) String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
