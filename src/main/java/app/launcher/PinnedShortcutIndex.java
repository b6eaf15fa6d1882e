package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The index of the app shortcuts the launcher can show (SwitchedFunction case 23 rebuilds it on a
 * tap): the pinned, dynamic and manifest shortcuts of every profile, as LauncherApps reports them.
 */
public class PinnedShortcutIndex {
    public final Context context;
    /** The shortcuts found by the last rebuild. */
    public volatile List<ShortcutInfo> shortcuts = Collections.emptyList();

    public PinnedShortcutIndex(Context context) {
        this.context = context;
    }

    /**
     * Reads the shortcuts again. Only the default launcher may read them: otherwise (or before
     * API 25) the index stays empty.
     */
    public void rebuild() {
        List<ShortcutInfo> found = new ArrayList<>();
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (Build.VERSION.SDK_INT >= 25 && launcherApps != null && userManager != null) {
            try {
                if (launcherApps.hasShortcutHostPermission()) {
                    LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
                    query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
                    for (UserHandle user : userManager.getUserProfiles()) {
                        List<ShortcutInfo> userShortcuts = launcherApps.getShortcuts(query, user);
                        if (userShortcuts != null) {
                            found.addAll(userShortcuts);
                        }
                    }
                }
            } catch (SecurityException | IllegalStateException e) {
                // Not the default launcher (any more), or the profile is locked: nothing to read.
            }
        }
        shortcuts = Collections.unmodifiableList(found);
    }
}
