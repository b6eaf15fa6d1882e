package app.launcher;

import android.view.Window;

public final class StatusBarTranslucency extends LightStatusBarController {
    public StatusBarTranslucency(Window window, RingBuffer ringBuffer) {
        super(window, ringBuffer);
    }

    @Override
    public final void setTranslucentStatusBar(boolean enabled) {
        if (enabled) {
            Window window = this.window;
            // 134217728 is FLAG_TRANSLUCENT_STATUS, which must be cleared for the window to draw
            // its own status bar background.
            window.clearFlags(134217728);
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for a custom status
            // bar colour.
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(16);
            return;
        }
        // Disabling only drops the system UI flag; the window flags set above stay as they are.
        unsetSystemUiFlag(16);
    }
}
