package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.icon.IconShape;

import kotlinx.coroutines.CoroutineScope;

/** Fetches themes from the theme server and remembers when it last did. */
public final class ThemeSyncClient {
    public final ThemeRemote themeRemote;
    public final SharedPreferences sharedPreferences;
    public final CoroutineScope coroutineScope;
    public final Marker marker;
    public final IconShape iconShape;

    public ThemeSyncClient(ThemeRemote themeRemote, SharedPreferences sharedPreferences, CoroutineScope coroutineScope, Marker marker, IconShape iconShape) {
        this.themeRemote = themeRemote;
        this.sharedPreferences = sharedPreferences;
        this.coroutineScope = coroutineScope;
        this.marker = marker;
        this.iconShape = iconShape;
    }
}
