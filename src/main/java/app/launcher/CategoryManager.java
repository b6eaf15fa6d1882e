package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import dralalio.launcher.categorization.CategoryBindingKey;
import kotlin.coroutines.Continuation;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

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
    public final CategoryBindingKey categoryBindingKey;
    /**
     * The app database: its App table keeps each app's categories. Taken from the container
     * (no database when the container has not started).
     */
    public final DatabaseHandle database = new DatabaseHandle(org.koin.core.context.GlobalContext.INSTANCE.getOrNull() == null ? null
            : (androidx.room.RoomDatabase) org.koin.java.KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class));

    public CategoryManager(BillingClient billingClient, ShortcutIndex shortcutIndex, LaunchAnalyzer launchAnalyzer, MetricsReporter metricsReporter, SettingsStore settingsStore, SharedPreferences sharedPreferences, UsageTracker usageTracker, Marker marker, SyncScheduler syncScheduler, CategoryBindingKey categoryBindingKey) {
        this.billingClient = billingClient;
        this.shortcutIndex = shortcutIndex;
        this.launchAnalyzer = launchAnalyzer;
        this.metricsReporter = metricsReporter;
        this.settingsStore = settingsStore;
        this.sharedPreferences = sharedPreferences;
        this.usageTracker = usageTracker;
        this.marker = marker;
        this.syncScheduler = syncScheduler;
        this.categoryBindingKey = categoryBindingKey;
    }

    /**
     * The category names of an installed package: the ones the catalogue keeps for it
     * (getCategories, from the category its manifest declares), and "game" when the package
     * declares itself a game. None for an unknown package.
     */
    public final List<String> toLevel(String packageName, Context context) {
        ArrayList<String> names = new ArrayList<>(AnyconsIconsKt.getCategories(this, packageName));
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            boolean game = (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
            if (Build.VERSION.SDK_INT >= 26 && info.category == ApplicationInfo.CATEGORY_GAME) {
                game = true;
            }
            if (game && !names.contains("game")) {
                names.add("game");
            }
        } catch (PackageManager.NameNotFoundException e) {
            return names;
        }
        return names;
    }

    /**
     * SetContinuation's call: the category names of a package as an ordered set (toLevel's
     * names, from the application context). The lookup does not suspend, so the continuation is
     * never resumed; a resumed call (null package) answers the empty set. The int (SetContinuation
     * keeps it as savedInt) is not needed by the manifest lookup.
     */
    public final Object resolveCategories(String packageName, int flags, Continuation continuation) {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        if (packageName != null) {
            names.addAll(toLevel(packageName, (Context) KoinJavaComponent.get(Context.class)));
        }
        return names;
    }
}
