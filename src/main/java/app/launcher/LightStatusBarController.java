package app.launcher;

import android.view.Window;

/**
 * Switches the status bar between light and dark icon modes through system UI flags.
 */
public class LightStatusBarController extends StatusBarController {
    public LightStatusBarController(Window window, RingBuffer log) {
        super(window, log);
    }

    @Override
    public final void setStatusBarLight(boolean light) {
        // Window flags are changed only when turning light on; turning it off clears just the
        // system UI flag and leaves the window flags as they are.
        if (light) {
            Window window = this.window;
            // Drop translucent status, draw system bar backgrounds, then set the light status bar flag
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(8192);
            return;
        }
        clearSystemUiFlag(8192);
    }
}
