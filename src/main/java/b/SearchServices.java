package b;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The services the search page's results come from (apps, shortcuts, contacts, settings,
 * notifications, widgets, calendar, media, web search, calculator, weather, usage), handed to the
 * page in one bundle.
 */
public class SearchServices {
    public final Context context;
    public final Database database;
    public final Object appRepository;
    public final Object iconCache;
    public final Object shortcutRepository;
    public final Object contactRepository;
    public final Object settingsRepository;
    public final Object notificationRepository;
    public final Object widgetRepository;
    public final PreferenceKeys preferenceKeys;
    public final Object calendarRepository;
    public final Object callState;
    public final Object mediaRepository;
    public final Object webSearchRepository;
    public final Object calculator;
    public final Object weatherRepository;
    public final Object usageTracker;
    public final Object featureFlags;

    public SearchServices(Context context, Database database, Object appRepository, Object iconCache, Object shortcutRepository, Object contactRepository, Object settingsRepository, Object notificationRepository, Object widgetRepository, PreferenceKeys preferenceKeys, Object calendarRepository, Object callState, Object mediaRepository, Object webSearchRepository, Object calculator, Object weatherRepository, Object usageTracker, Object featureFlags) {
        this.context = context;
        this.database = database;
        this.appRepository = appRepository;
        this.iconCache = iconCache;
        this.shortcutRepository = shortcutRepository;
        this.contactRepository = contactRepository;
        this.settingsRepository = settingsRepository;
        this.notificationRepository = notificationRepository;
        this.widgetRepository = widgetRepository;
        this.preferenceKeys = preferenceKeys;
        this.calendarRepository = calendarRepository;
        this.callState = callState;
        this.mediaRepository = mediaRepository;
        this.webSearchRepository = webSearchRepository;
        this.calculator = calculator;
        this.weatherRepository = weatherRepository;
        this.usageTracker = usageTracker;
        this.featureFlags = featureFlags;
    }
}
