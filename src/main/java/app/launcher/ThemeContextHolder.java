package app.launcher;

import android.content.Context;

/** Holds the themed context from which icons and colors are resolved. */
public final class ThemeContextHolder {
    public final Context context;

    public ThemeContextHolder(Context context) {
        this.context = context;
    }
}
