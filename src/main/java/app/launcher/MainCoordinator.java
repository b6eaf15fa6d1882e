package app.launcher;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** Coordinates the main screen's parts: settings, updates, backups and sessions. The constructor only keeps references. */
public class MainCoordinator {
    public final SettingsStore settingsStore;
    public final EventHub eventHub;
    public final SessionState sessionState;
    public final ItemRegistry itemRegistry;
    public final PreferenceStore preferenceStore;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final UpdateChecker updateChecker;
    public final PermissionHost permissionHost;
    public final AppContext appContext;
    public final ActivityHost activityHost;
    public final DispatchContext dispatchContext;
    public final BackupStore backupStore;
    public final CollectorHost collectorHost;
    public final UpdateNotifier updateNotifier;
    public final SessionListener sessionListener;

    public MainCoordinator(SettingsStore settingsStore, EventHub eventHub, SessionState sessionState, ItemRegistry itemRegistry, PreferenceStore preferenceStore, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, UpdateChecker updateChecker, PermissionHost permissionHost, AppContext appContext, ActivityHost activityHost, DispatchContext dispatchContext, BackupStore backupStore, CollectorHost collectorHost, UpdateNotifier updateNotifier, SessionListener sessionListener) {
        this.settingsStore = settingsStore;
        this.eventHub = eventHub;
        this.sessionState = sessionState;
        this.itemRegistry = itemRegistry;
        this.preferenceStore = preferenceStore;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.updateChecker = updateChecker;
        this.permissionHost = permissionHost;
        this.appContext = appContext;
        this.activityHost = activityHost;
        this.dispatchContext = dispatchContext;
        this.backupStore = backupStore;
        this.collectorHost = collectorHost;
        this.updateNotifier = updateNotifier;
        this.sessionListener = sessionListener;
    }
}
