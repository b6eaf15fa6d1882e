package app.launcher;

import android.content.Context;

/** Where an applied theme came from; EmbeddedThemeSource and the named sources extend it. */
public class ThemeSource {
    /** The color source a forked theme starts with: it takes its color from its new wallpaper. */
    public static final ThemeRequest FORKED = ThemeSource2.value;

    public final Context context;

    public ThemeSource() {
        this.context = null;
    }

    public ThemeSource(Context context) {
        this.context = context;
    }
}
