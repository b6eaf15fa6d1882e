package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the dependencies used for terms storage: context, preferences, a DAO, a dispatch context
 * and the icon cache.
 */
public final class TermsStore {

    public static final TermsStoreCompanion Companion = new TermsStoreCompanion();

    public final Context context;
    public final SharedPreferences preferences;
    public final ProfileDao coroutineScope;
    public final DispatchContext eventBus;
    public final IconCache repository;

    public TermsStore(IconCache repository, Context context, SharedPreferences preferences, ProfileDao coroutineScope, DispatchContext eventBus) {
        this.repository = repository;
        this.context = context;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.eventBus = eventBus;
    }

    /**
     * Whether the App row of an installed activity must be written again (true), or is unchanged
     * (false): its profile's serial moved, it was disabled or hidden while away, its version or
     * update time differ, or the package was updated after the table's last update (cutoffTime).
     * force makes every row count as changed.
     */
    public static boolean isSame(android.content.pm.LauncherActivityInfo info, AppEntry row, android.content.pm.PackageInfo pkg,
            android.os.UserHandle user, java.util.Map<android.os.UserHandle, Long> serials, long cutoffTime, boolean force) {
        Long serial = serials.get(user);
        return force || serial == null || serial.longValue() != row.user || (row.flags & 768) != 0
                || androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(pkg) != row.versionCode
                || pkg.lastUpdateTime != row.lastUpdatedDate || pkg.lastUpdateTime > cutoffTime
                || !String.valueOf(info.getLabel()).equals(row.label);
    }
}
