package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Sends the app's session and revenue events. No attribution server is reached here: the events
 * go to the app's own analytics log.
 */
public class SingularSessionSender {
    public final SharedPreferences preferences;
    public final Context context;
    public final Object scope;
    public final PackageManager packageManager;
    public final Object dispatcher;
    public final Object marker;
    public final Object playStoreClient;
    public final Object sourceProvider;
    public final ReportSource workScheduler;
    public final SettingsStore settingsStore;

    public SingularSessionSender(SharedPreferences preferences, Context context, Object scope, PackageManager packageManager,
            Object dispatcher, Object marker, Object playStoreClient, Object sourceProvider, ReportSource workScheduler,
            SettingsStore settingsStore) {
        this.preferences = preferences;
        this.context = context;
        this.scope = scope;
        this.packageManager = packageManager;
        this.dispatcher = dispatcher;
        this.marker = marker;
        this.playStoreClient = playStoreClient;
        this.sourceProvider = sourceProvider;
        this.workScheduler = workScheduler;
        this.settingsStore = settingsStore;
    }

    /** Logs the event while the user consents to analytics (marker is the ConsentManager); amount and currency, when given, are its revenue. */
    public final void sendEvent(String name, Double amount, String currency) {
        if (!((ConsentManager) marker).isUserConsented()) return;
        Bundle params = null;
        if (amount != null) {
            params = new Bundle();
            params.putDouble("value", amount);
            params.putString("currency", currency);
        }
        AnalyticsLogger.logEvent(name, params);
    }

    /** sendEvent with the parameters left out in mask taking their defaults. */
    public static void sendEvent(SingularSessionSender sender, String name, Double amount, String currency, int mask) {
        sender.sendEvent(name, amount, currency);
    }
}
