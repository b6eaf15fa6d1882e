package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.categorization.CategoryBindingKey;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * The catalogue of the installed apps' categories, as the service factory binds it (kind 20):
 * the category manager, which also answers where each of an app's category ids comes from.
 */
public final class AppCatalogImpl extends CategoryManager implements AppCatalog {
    /** Sources of lookupTrackerIds, as bits. */
    public static final int SOURCE_INTENT = 1;
    public static final int SOURCE_DATABASE = 2;
    public static final int SOURCE_BACKEND = 4;

    public AppCatalogImpl(BillingClient billingClient, ShortcutIndex shortcutIndex, LaunchAnalyzer launchAnalyzer, MetricsReporter metricsReporter, SettingsStore settingsStore, SharedPreferences sharedPreferences, UsageTracker usageTracker, Marker marker, SyncScheduler syncScheduler, CategoryBindingKey categoryBindingKey) {
        super(billingClient, shortcutIndex, launchAnalyzer, metricsReporter, settingsStore, sharedPreferences, usageTracker, marker, syncScheduler, categoryBindingKey);
    }

    /**
     * The category ids of a package from the given sources (bits, see SOURCE_*): from its intent,
     * the category names its manifest declares; from the database, the bits set in its App row's
     * categories mask (the row of the lowest user). The backend is not reached from here: it adds
     * none.
     */
    public final List<Object> lookupTrackerIds(String name, int sources) {
        List<Object> ids = new ArrayList<>();
        if (name == null) {
            return ids;
        }
        if ((sources & SOURCE_INTENT) != 0) {
            ids.addAll(AnyconsIconsKt.getCategories(this, name));
        }
        if ((sources & SOURCE_DATABASE) != 0) {
            Database database = (Database) KoinJavaComponent.get(Database.class);
            long mask = ((Number) CollectionFactory.queryList(database, true, false, new QueryTask(name, 1))).longValue();
            for (int bit = 0; bit < 64; bit++) {
                if ((mask & (1L << bit)) != 0) {
                    ids.add(bit);
                }
            }
        }
        return ids;
    }
}
