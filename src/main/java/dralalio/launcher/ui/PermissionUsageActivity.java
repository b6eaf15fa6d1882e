package dralalio.launcher.ui;

import android.app.Activity;

/**
 * Opened by the system's permission usage screen. Its feature and privacy sheet (CaseLambda 12,
 * whose cancel finishes it) takes a feature's title and text that no caller names, so it shows
 * nothing of its own.
 */
public class PermissionUsageActivity extends Activity {
    public static final int REQUEST_CODE = 1201;
}
