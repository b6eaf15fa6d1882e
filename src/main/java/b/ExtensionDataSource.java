package b;

import android.content.Context;

import app.launcher.ActionHandler;
import app.launcher.CoroutineScopeWrapper;
import app.launcher.NavigationHost;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Where the search page's results come from while its view exists: the page's scope, its
 * navigation and change hosts, and the search services. The current query is published in
 * queryFlow, which the result sources collect in the page's scope.
 */
public final class ExtensionDataSource {
    public final SearchPage page;
    public final CoroutineScopeWrapper scope;
    public final NavigationHost navigationHost;
    public final ActionHandler actionHandler;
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
    public final MutableStateFlow queryFlow = StateFlowKt.MutableStateFlow("");

    public ExtensionDataSource(SearchPage page, CoroutineScopeWrapper scope, NavigationHost navigationHost, ActionHandler actionHandler, Context context, Database database, Object appRepository, Object iconCache, Object shortcutRepository, Object contactRepository, Object settingsRepository, Object notificationRepository, Object widgetRepository, PreferenceKeys preferenceKeys, Object calendarRepository, Object callState, Object mediaRepository, Object webSearchRepository, Object calculator, Object weatherRepository, Object usageTracker, Object featureFlags) {
        this.page = page;
        this.scope = scope;
        this.navigationHost = navigationHost;
        this.actionHandler = actionHandler;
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

    /** Publishes a new query; the page is told that what it shows is about to change. */
    public final void setQuery(String query) {
        queryFlow.setValue(query);
        actionHandler.onChanged();
    }
}
