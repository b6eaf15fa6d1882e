package app.launcher;

import android.content.SharedPreferences;
import dralalio.launcher.categorization.ItemP;

/** The app categories: which category each app is in, by the category data. */
public class CategoryManager {
    public final BillingClient billingClient;
    public final ShortcutIndex shortcutIndex;
    public final LaunchAnalyzer launchAnalyzer;
    public final MetricsReporter metricsReporter;
    public final SettingsStore settingsStore;
    public final SharedPreferences sharedPreferences;
    public final UsageTracker usageTracker;
    public final Marker marker;
    public final SyncScheduler syncScheduler;
    public final ItemP itemP;

    public CategoryManager(BillingClient billingClient, ShortcutIndex shortcutIndex, LaunchAnalyzer launchAnalyzer, MetricsReporter metricsReporter, SettingsStore settingsStore, SharedPreferences sharedPreferences, UsageTracker usageTracker, Marker marker, SyncScheduler syncScheduler, ItemP itemP) {
        this.billingClient = billingClient;
        this.shortcutIndex = shortcutIndex;
        this.launchAnalyzer = launchAnalyzer;
        this.metricsReporter = metricsReporter;
        this.settingsStore = settingsStore;
        this.sharedPreferences = sharedPreferences;
        this.usageTracker = usageTracker;
        this.marker = marker;
        this.syncScheduler = syncScheduler;
        this.itemP = itemP;
    }
}
