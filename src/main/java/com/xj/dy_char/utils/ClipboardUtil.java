/*
 * Returns the first clipboard item as plain text. At every step where the clipboard service, the
 * clip or the text is absent, it falls back to an empty string.
 */
package com.xj.dy_char.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Reads the primary clip as text. */
public class ClipboardUtil {

    /** The clipboard's first item as text, "" when there is none. */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a uri or intent item into text, so clips that are not text still
        // produce a string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
