package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Reads the current shortcut states of the installed packages for each user (LauncherApps), as
 * PackageState values: shortcut id, package, user serial and a hash of the shortcut's state.
 */
public final class UserEnumerator {
    public final LauncherApps launcherApps;
    public final UserHandleWrapper owner;
    /** LauncherApps.ShortcutQuery match flags every query starts from. */
    public final int flags;

    public UserEnumerator(Context context, UserHandleWrapper owner, int flags) {
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.owner = owner;
        this.flags = flags;
    }

    /** The launcher activities of packageName for user. */
    public final List getActivityList(String packageName, UserHandle user) {
        return this.launcherApps.getActivityList(packageName, user);
    }

    /**
     * The states of user's shortcuts matching flags, of packageName (all packages when null) and
     * ids (all when null). Bits of defaults: 2 packageName, 8 user (the current user), 16 ids take
     * their default.
     */
    public static ArrayList queryPackages(UserEnumerator enumerator, int flags, String packageName, UserHandle user, List ids, int defaults) {
        if ((defaults & 2) != 0) {
            packageName = null;
        }
        if ((defaults & 8) != 0 && user == null) {
            user = enumerator.owner.currentUser;
        }
        if ((defaults & 16) != 0) {
            ids = null;
        }
        ArrayList states = new ArrayList();
        if (!enumerator.launcherApps.hasShortcutHostPermission()) {
            // Only the default launcher may read shortcuts.
            return states;
        }
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setQueryFlags(flags);
        if (packageName != null) {
            query.setPackage(packageName);
            query.setShortcutIds(ids);
        }
        List<ShortcutInfo> shortcuts;
        try {
            shortcuts = enumerator.launcherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            return states;
        }
        if (shortcuts == null) {
            return states;
        }
        long serial = enumerator.owner.getSerialNumber(user);
        for (ShortcutInfo info : shortcuts) {
            int stateHash = Objects.hash(info.getLastChangedTimestamp(), info.isEnabled(), String.valueOf(info.getShortLabel()), String.valueOf(info.getLongLabel()));
            states.add(new PackageState(info.getId(), info.getPackage(), serial, stateHash));
        }
        return states;
    }
}
