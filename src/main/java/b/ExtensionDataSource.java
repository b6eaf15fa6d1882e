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
 * navigation and change hosts, and the search services (kept as SearchServices). The current query
 * is published in queryFlow, which the result sources collect in the page's scope.
 */
public final class ExtensionDataSource extends SearchServices {
    public final SearchPage page;
    public final CoroutineScopeWrapper scope;
    public final NavigationHost navigationHost;
    public final ActionHandler actionHandler;
    public final MutableStateFlow queryFlow = StateFlowKt.MutableStateFlow("");

    public ExtensionDataSource(SearchPage page, CoroutineScopeWrapper scope, NavigationHost navigationHost, ActionHandler actionHandler, Context context, Database database, Object appRepository, Object iconCache, Object shortcutRepository, Object contactRepository, Object settingsRepository, Object notificationRepository, Object widgetRepository, PreferenceKeys preferenceKeys, Object calendarRepository, Object callState, Object mediaRepository, Object webSearchRepository, Object calculator, Object weatherRepository, Object usageTracker, Object featureFlags) {
        super(context, database, appRepository, iconCache, shortcutRepository, contactRepository, settingsRepository, notificationRepository, widgetRepository, preferenceKeys, calendarRepository, callState, mediaRepository, webSearchRepository, calculator, weatherRepository, usageTracker, featureFlags);
        this.page = page;
        this.scope = scope;
        this.navigationHost = navigationHost;
        this.actionHandler = actionHandler;
    }

    /** Publishes a new query; the page is told that what it shows is about to change. */
    public final void setQuery(String query) {
        queryFlow.setValue(query);
        actionHandler.onChanged();
    }
}
