package app.launcher;

import android.os.Build;

/**
 * Platform versions the debug commands check for.
 */
public final class AndroidVersion {
    /** Newer than Android 8.0 (API 26). */
    public static final boolean isAboveO = Build.VERSION.SDK_INT > Build.VERSION_CODES.O;
    public static final boolean isAtLeastR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    /** Activity resumed and paused usage events came with Android 10. */
    public static final boolean supportsUsageEvents = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private AndroidVersion() {
    }
}
