/*
 * Groups four collaborators, named by their fields as database, wallpaper DAO, preferences and
 * serializer. All four are set once at construction and exposed as final fields, and the class has
 * no logic of its own.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class ThemeStore2 {
    public final ResourceProvider database;
    public final HostState wallpaperDao;
    public final SharedPreferences preferences;
    public final FeedbackRenderer serializer;

    public ThemeStore2(ResourceProvider database, HostState wallpaperDao, SharedPreferences preferences, FeedbackRenderer serializer) {
        this.database = database;
        this.wallpaperDao = wallpaperDao;
        this.preferences = preferences;
        this.serializer = serializer;
    }
}
