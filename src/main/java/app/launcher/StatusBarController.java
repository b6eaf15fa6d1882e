package app.launcher;

import android.view.View;
import android.view.Window;

/**
 * Sets the system bar appearance of a window through its system UI flags. The base does nothing
 * for light bars; the subclasses for newer platforms do.
 */
public class StatusBarController {
    public final Window window;
    public final RingBuffer log;

    public StatusBarController(Window window, RingBuffer log) {
        this.window = window;
        this.log = log;
    }

    public void setStatusBarLight(boolean light) {
    }

    public void setTranslucentStatusBar(boolean enabled) {
    }

    public final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void clearSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }

    public final void unsetSystemUiFlag(int flag) {
        clearSystemUiFlag(flag);
    }
}
