package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/** Manages the sessions of the shortcut requests to the app's web API. */
public final class ShortcutSessionManager {
    public final ShortcutIndex api;
    public final Context context;
    public final RepositoryTracker tracker;
    public final SessionReporter sessionReporter;
    public final SharedPreferences preferences;
    public final AppInfoRepository appInfoRepository;
    public final ConstantsHolder constants;

    public ShortcutSessionManager(ShortcutIndex api, Context context, RepositoryTracker tracker, SessionReporter sessionReporter, SharedPreferences preferences, AppInfoRepository appInfoRepository, ConstantsHolder constants) {
        this.api = api;
        this.context = context;
        this.tracker = tracker;
        this.sessionReporter = sessionReporter;
        this.preferences = preferences;
        this.appInfoRepository = appInfoRepository;
        this.constants = constants;
    }
}
