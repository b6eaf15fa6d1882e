package app.launcher;

import android.text.TextUtils;

/**
 * Joins a label and its description into one text, the description on its own line.
 */
public final class TextCombiner {
    /** With no description the label stands alone; styles of both parts are kept. */
    public static CharSequence join(CharSequence label, CharSequence description) {
        if (description == null || description.length() == 0) {
            return label;
        }
        return TextUtils.concat(label, "\n", description);
    }
}
