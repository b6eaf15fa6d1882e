package app.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.text.Normalizer;
import java.util.Locale;

/** Turns an installed app into a new App row, with its version and dates from the package. */
public class UsageMapper {
    public final Context context;

    public UsageMapper(Context context) {
        this.context = context;
    }

    public final AppEntry map(AppInfo app, int usage, long categories) {
        long serial = ((UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(app.user);
        long versionCode = 0;
        long installDate = 0;
        long updatedDate = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(app.packageName, 0);
            versionCode = PackageInfoCompat.getLongVersionCode(info);
            installDate = info.firstInstallTime;
            updatedDate = info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Apps of other profiles may not be visible to this user; they keep zero dates.
        }
        AppEntry entry = new AppEntry(0, app.packageName, app.component.getClassName(), serial, app.flags, versionCode,
                installDate, System.currentTimeMillis(), updatedDate, usage, categories, null, null);
        entry.label = app.label != null ? app.label.toString() : app.packageName;
        entry.normalizedLabel = new NormalizedLabel(Normalizer.normalize(entry.label, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT));
        entry.sectionLabel = entry.label.isEmpty() ? "" : entry.label.substring(0, 1).toUpperCase(Locale.ROOT);
        return entry;
    }

    /** map with default usage and categories: bit 4 leaves usage 0, bit 8 categories 0. */
    public static AppEntry map(UsageMapper mapper, AppInfo app, int defaultsMask) {
        return mapper.map(app, 0, 0L);
    }
}
