package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** The colours of the home screen, taken from the wallpaper, theme and icon packs. The constructor only keeps references. */
public class AppColorStore {
    public final Context context;
    public final Account2 account2;
    public final ColorExtractor colorExtractor;
    public final SettingsStore settingsStore;
    public final ProfileSource profileSource;
    public final WallpaperSource wallpaperSource;
    public final ThemeSource themeSource;
    public final CoroutineScope coroutineScope;
    public final ColorPreferences colorPreferences;
    public final dralalio.launcher.categorization.Categorizer categorizer;
    public final SharedPreferences sharedPreferences;
    public final IconPackProvider iconPackProvider;
    public final IconHolderProvider iconHolderProvider;
    public final ItemSource itemSource;
    public final PreferenceStore preferenceStore;

    public AppColorStore(Context context, Account2 account2, ColorExtractor colorExtractor, SettingsStore settingsStore, ProfileSource profileSource, WallpaperSource wallpaperSource, ThemeSource themeSource, CoroutineScope coroutineScope, ColorPreferences colorPreferences, dralalio.launcher.categorization.Categorizer categorizer, SharedPreferences sharedPreferences, IconPackProvider iconPackProvider, IconHolderProvider iconHolderProvider, ItemSource itemSource, PreferenceStore preferenceStore) {
        this.context = context;
        this.account2 = account2;
        this.colorExtractor = colorExtractor;
        this.settingsStore = settingsStore;
        this.profileSource = profileSource;
        this.wallpaperSource = wallpaperSource;
        this.themeSource = themeSource;
        this.coroutineScope = coroutineScope;
        this.colorPreferences = colorPreferences;
        this.categorizer = categorizer;
        this.sharedPreferences = sharedPreferences;
        this.iconPackProvider = iconPackProvider;
        this.iconHolderProvider = iconHolderProvider;
        this.itemSource = itemSource;
        this.preferenceStore = preferenceStore;
    }
}
