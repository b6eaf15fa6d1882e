package dralalio.launcher.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The quick-lock accessibility service: while the user keeps it turned on, current() returns it,
 * and the home screen's lock action locks the screen through it (the platform's lock action,
 * Android 9 and up). It reads no window content.
 */
public class LockAccessibilityService extends AccessibilityService {
    private static volatile LockAccessibilityService connected;

    public static LockAccessibilityService current() {
        return connected;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        connected = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (connected == this) {
            connected = null;
        }
        super.onDestroy();
    }

    /** Locks the screen; false when the platform refused. */
    public boolean lockScreen() {
        return performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
    }
}
