/*
 * Pairs a theme configuration with the Android context it applies to.
 */
package app.launcher;

import android.content.Context;

public final class ThemeContext {
    public final ThemeConfig config;
    public final Context context;

    public ThemeContext(ThemeConfig config, Context context) {
        this.config = config;
        this.context = context;
    }
}
