package app.launcher;

import android.content.SharedPreferences;
import kotlinx.serialization.json.Json;

/** Shows the shortcuts of the index. */
public class ShortcutPresenter {
    public final SettingsStore settingsStore;
    public final SharedPreferences sharedPreferences;
    public final ShortcutIndex shortcutIndex;
    public final BillingClient billingClient;
    public final MetricsReporter metricsReporter;
    public final Json json;

    public ShortcutPresenter(SettingsStore settingsStore, SharedPreferences sharedPreferences, ShortcutIndex shortcutIndex, BillingClient billingClient, MetricsReporter metricsReporter, Json json) {
        this.settingsStore = settingsStore;
        this.sharedPreferences = sharedPreferences;
        this.shortcutIndex = shortcutIndex;
        this.billingClient = billingClient;
        this.metricsReporter = metricsReporter;
        this.json = json;
    }
}
