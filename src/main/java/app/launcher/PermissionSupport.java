package app.launcher;

import android.os.Build;

/** Runtime permission support of this device. */
public final class PermissionSupport {
    /**
     * Whether a denied permission can still be asked again with a rationale:
     * Activity.shouldShowRequestPermissionRationale exists from Android 6.0 (API 23) on.
     */
    public static final boolean rationaleEnabled = Build.VERSION.SDK_INT >= 23;

    private PermissionSupport() {
    }
}
