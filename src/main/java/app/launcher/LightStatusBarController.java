/*
 * Status bar controller that turns the light status bar appearance on or off. It does this through
 * window flags and the system UI flag helpers inherited from StatusBarController, using the
 * inherited window.
 */
package app.launcher;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LightStatusBarController extends StatusBarController {
    public LightStatusBarController(Window window, RingBuffer log) {
        super(window, log);
    }

    @Override
    public final void setStatusBarLight(boolean light) {
        if (light) {
            Window window = this.window;
            // Drop translucent status, draw system bar backgrounds, then set the light status bar flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        // Turning light off clears only the system UI flag, and the window flags set on the true
        // path stay as they are.
        clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
