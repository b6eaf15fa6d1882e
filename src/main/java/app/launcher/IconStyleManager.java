package app.launcher;

import android.content.SharedPreferences;

/** Manages the icon style settings. The constructor only keeps references. */
public class IconStyleManager {
    public final SharedPreferences sharedPreferences;
    public final ProfileSource profileSource;
    public final PreferenceStore preferenceStore;
    public final IconStyleSource iconStyleSource;
    public final IconStyleLoader iconStyleLoader;
    public final ItemState itemState;
    public final IconStyleListener iconStyleListener;

    public IconStyleManager(SharedPreferences sharedPreferences, ProfileSource profileSource, PreferenceStore preferenceStore, IconStyleSource iconStyleSource, IconStyleLoader iconStyleLoader, ItemState itemState, IconStyleListener iconStyleListener) {
        this.sharedPreferences = sharedPreferences;
        this.profileSource = profileSource;
        this.preferenceStore = preferenceStore;
        this.iconStyleSource = iconStyleSource;
        this.iconStyleLoader = iconStyleLoader;
        this.itemState = itemState;
        this.iconStyleListener = iconStyleListener;
    }
}
