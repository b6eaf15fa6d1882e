package app.launcher;

import android.content.Context;

/** Where an applied theme came from; EmbeddedThemeSource and the named sources extend it. */
public class ThemeSource {
    /** A theme forked from another one. */
    public static final ThemeSource FORKED = new ThemeSource();

    public final Context context;

    public ThemeSource() {
        this.context = null;
    }

    public ThemeSource(Context context) {
        this.context = context;
    }
}
