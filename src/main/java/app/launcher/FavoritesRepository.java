package app.launcher;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** The favorites: the shortcuts kept on the home screen, with their badges. */
public class FavoritesRepository {
    public final Marker marker;
    public final SharedPreferences sharedPreferences;
    public final SettingsStore settingsStore;
    public final ShortcutIndex shortcutIndex;
    public final CallState callState;
    public final DialogContext dialogContext;
    public final BadgeManager badgeManager;
    public final CoroutineScope coroutineScope;
    public final ConsentState consentState;
    /** The favourite apps, read from sharedPreferences (LauncherCoroutine 18 leaves them out of the suggestions). */
    public final FavoritesDao favoritesDao = new FavoritesDao(this);

    public FavoritesRepository(Marker marker, SharedPreferences sharedPreferences, SettingsStore settingsStore, ShortcutIndex shortcutIndex, CallState callState, DialogContext dialogContext, BadgeManager badgeManager, CoroutineScope coroutineScope, ConsentState consentState) {
        this.marker = marker;
        this.sharedPreferences = sharedPreferences;
        this.settingsStore = settingsStore;
        this.shortcutIndex = shortcutIndex;
        this.callState = callState;
        this.dialogContext = dialogContext;
        this.badgeManager = badgeManager;
        this.coroutineScope = coroutineScope;
        this.consentState = consentState;
    }
}
