package app.launcher;

import android.content.Context;
import android.text.style.ImageSpan;

/** Loads icons for display. */
public final class IconLoader {
    private IconLoader() {
    }

    /** A text span that draws the drawable resource iconRes in place of one character. */
    public static ImageSpan load(Context context, int iconRes) {
        return new ImageSpan(context, iconRes);
    }
}
