package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What an item's options sheet (ItemOptionsHolder) is built with: the services its rows act with,
 * handed on to its OptionsAdapter. A value a sheet's rows don't read may be null.
 */
public final class OptionsSource {
    public final BopFeed itemSelector;
    /** The pro offer of the sheet's pro row. */
    public final FavoritesGridAdapter2 teaserCtaMessage;
    public final OnboardPrefs tracker;
    /** The widgets' binder, which a widget's rows ask for its provider. */
    public final WidgetBinder gestureBinder;
    public final AppContext expandHelper;
    public final CollectorHost collectorHost;
    public final ProfileSource profileSource;
    /** The licence, which tells whether the pro row shows. */
    public final PrefUtils appDrawer;
    public final DispatchContext dispatchContext;
    public final ImportProgress importProgress;
    public final SharedPreferences preferences;
    public final LauncherScope coroutineScope;
    public final Context context;
    /** The home groups (an AppSettings2): the favourites and the widgets in use. */
    public final PreferenceStore preferenceStore;
    public final ItemLabeler itemLabeler;
    public final IconCache iconCache;
    public final ActionProvider actionProvider;
    public final ErrorHandler resolver;
    public final RunnableSource itemSource;
    public final LabelCollector labelCollector;
    public final CallState callState;
    public final SelectionState selection;
    public final NavigationPolicy navigationPolicy;
    /** Builds the rows of the launcher's button and the pro row. */
    public final MainBottomNavHost hostContext;
    public final WidgetSupport widgetSupport;

    public OptionsSource(BopFeed itemSelector, FavoritesGridAdapter2 teaserCtaMessage, OnboardPrefs tracker,
            WidgetBinder gestureBinder, AppContext expandHelper, CollectorHost collectorHost, ProfileSource profileSource,
            PrefUtils appDrawer, DispatchContext dispatchContext, ImportProgress importProgress,
            SharedPreferences preferences, LauncherScope coroutineScope, Context context, PreferenceStore preferenceStore,
            ItemLabeler itemLabeler, IconCache iconCache, ActionProvider actionProvider, ErrorHandler resolver,
            RunnableSource itemSource, LabelCollector labelCollector, CallState callState, SelectionState selection,
            NavigationPolicy navigationPolicy, MainBottomNavHost hostContext, WidgetSupport widgetSupport) {
        this.itemSelector = itemSelector;
        this.teaserCtaMessage = teaserCtaMessage;
        this.tracker = tracker;
        this.gestureBinder = gestureBinder;
        this.expandHelper = expandHelper;
        this.collectorHost = collectorHost;
        this.profileSource = profileSource;
        this.appDrawer = appDrawer;
        this.dispatchContext = dispatchContext;
        this.importProgress = importProgress;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.itemLabeler = itemLabeler;
        this.iconCache = iconCache;
        this.actionProvider = actionProvider;
        this.resolver = resolver;
        this.itemSource = itemSource;
        this.labelCollector = labelCollector;
        this.callState = callState;
        this.selection = selection;
        this.navigationPolicy = navigationPolicy;
        this.hostContext = hostContext;
        this.widgetSupport = widgetSupport;
    }
}
