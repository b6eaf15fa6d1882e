/*
 * Holds the Android context, the shared preferences and ten other service objects together as one
 * immutable set of public final fields, so a single reference gives access to all twelve.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppServices {
    public final PurchaseSource logger;
    public final Context context;
    public final TaskExecutor executor;
    public final CollectorHost cache;
    public final InfoCardsPresenter dataStore;
    public final PageContext tracker;
    public final LocaleProvider locale;
    public final HostState scheduler;
    public final EmptyMarker4 notifier;
    public final AppDrawer repository;
    public final FeatureFlags featureFlags;
    public final SharedPreferences preferences;

    /**
     * Each argument is stored exactly as passed, with no null checks, so a null argument leaves
     * that field null for the object's lifetime; because every field is final, none can be
     * replaced after construction.
     */
    public AppServices(Context context2, SharedPreferences sharedPreferences, InfoCardsPresenter dataStore2, HostState scheduler2, TaskExecutor executor2, PurchaseSource logger2, CollectorHost cache2, AppDrawer repository2, PageContext tracker2, FeatureFlags featureFlags2, LocaleProvider locale2, EmptyMarker4 notifier2) {
        this.context = context2;
        this.preferences = sharedPreferences;
        this.dataStore = dataStore2;
        this.scheduler = scheduler2;
        this.executor = executor2;
        this.logger = logger2;
        this.cache = cache2;
        this.repository = repository2;
        this.tracker = tracker2;
        this.featureFlags = featureFlags2;
        this.locale = locale2;
        this.notifier = notifier2;
    }
}
