package app.launcher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the clipboard. */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
