package app.launcher;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar appearance: light means a light bar with dark icons, for screens on a light
 * background.
 */
public final class WindowUtils {
    public static void setStatusBarLight(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setLightStatusBarIcons(Window window, boolean light) {
        setStatusBarLight(window, light);
    }
}
