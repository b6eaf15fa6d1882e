package app.launcher;

import android.os.Build;

/**
 * Home screen features the device supports, fixed by the running SDK level.
 */
public class DeviceFeatures {
    private static final int SDK = Build.VERSION.SDK_INT;
    public static final boolean lightStatusBar = SDK >= 23;
    public static final boolean lightNavigationBar = SDK >= 26;
    /** System gesture insets exist from SDK 29. */
    public static final boolean gestureInsets = SDK >= 29;
    public static final boolean closeAppAnimation = SDK >= 29;
    public static final boolean modernTransitions = SDK >= 31;
    /** Widget hosts stop listening while the home screen is stopped. */
    public static final boolean pauseWidgetsWhenStopped = true;
}
