package app.launcher;

import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;

/**
 * How the device can be locked from the home screen: with the platform's lock action (Android 9
 * and up) or, before that, with root; and whether the lock action is turned on.
 */
public final class LockScreenInfo implements DeviceInfo {
    public final boolean supportsLockScreenApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public final boolean hasRoot;
    public boolean lockScreenEnabled;
    private final SharedPreferences preferences;

    /** Whether the lock action is on now: its stored flag, where the device can lock. */
    public boolean isLockScreenEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false)
                && (supportsLockScreenApi || hasRoot);
    }

    public LockScreenInfo(SharedPreferences preferences) {
        this.preferences = preferences;
        boolean su = false;
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            su |= new File(dir + "su").exists();
        }
        hasRoot = su;
        lockScreenEnabled = preferences.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false)
                && (supportsLockScreenApi || hasRoot);
    }
}
