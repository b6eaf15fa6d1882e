/*
 * When enabled, prepares the window to draw its own navigation bar background and sets the light
 * navigation bar flag. When disabled, it clears only that flag and leaves the window flags
 * untouched.
 */
package app.launcher;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarTranslucency extends LightStatusBarController {
    public StatusBarTranslucency(Window window, RingBuffer ringBuffer) {
        super(window, ringBuffer);
    }

    @Override
    public final void setTranslucentStatusBar(boolean enabled) {
        if (enabled) {
            Window window = this.window;
            // Translucent navigation must be cleared for the window to draw its own navigation bar
            // background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            return;
        }
        unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
