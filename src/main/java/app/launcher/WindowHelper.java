package app.launcher;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Controls a window's system bars: the controller hides and shows them, configureWindow says
 * whether the content fits inside them.
 */
public final class WindowHelper {
    public final WindowControllerImpl controller;

    public WindowHelper(Window window, View view) {
        this.controller = new WindowControllerImpl(window, view);
    }

    public static void configureWindow(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public WindowInsetsCompat insets;

    public void update(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
