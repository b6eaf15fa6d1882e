package dralalio.launcher.ui;

import android.app.Activity;

/**
 * Opened by the system's permission usage screen; its feature and privacy dialog finishes it
 * when cancelled.
 */
public class PermissionUsageActivity extends Activity {
    public static final int REQUEST_CODE = 1201;
}
