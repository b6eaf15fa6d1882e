package app.launcher;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context that draws in the given theme style on top of its base. */
public final class ThemedContext extends ContextThemeWrapper {
    /** Those waiting to learn whether home draws dark (e.g. a pin request's callback). */
    public final DarkModeListeners darkModeStrategy = new DarkModeListeners();

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
