package dralalio.launcher.theming;

import android.content.SharedPreferences;

import app.launcher.AppDrawer;
import app.launcher.CollectorHost;
import app.launcher.ConstantsHolder;
import app.launcher.HostState;
import app.launcher.ScreenOptions;
import app.launcher.ThemeOptions;

/** The stored theme settings: the dark mode (1 light, 2 dark, else follow the system) and the accent colour (0 for none). */
public final class ThemePreferences {
    public final SharedPreferences sharedPreferences;
    public final CollectorHost collectorHost;
    public final ThemeOptions themeOptions;
    public final ConstantsHolder constantsHolder;
    public final AppDrawer appDrawer;
    public final ScreenOptions screenOptions;
    public final HostState hostState;

    public ThemePreferences(SharedPreferences sharedPreferences, CollectorHost collectorHost, ThemeOptions themeOptions, ConstantsHolder constantsHolder, AppDrawer appDrawer, ScreenOptions screenOptions, HostState hostState) {
        this.sharedPreferences = sharedPreferences;
        this.collectorHost = collectorHost;
        this.themeOptions = themeOptions;
        this.constantsHolder = constantsHolder;
        this.appDrawer = appDrawer;
        this.screenOptions = screenOptions;
        this.hostState = hostState;
    }

    public final int themeMode() {
        return sharedPreferences.getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0);
    }

    public final int accentColor() {
        return sharedPreferences.getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0);
    }
}
