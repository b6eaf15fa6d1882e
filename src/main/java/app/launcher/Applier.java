package app.launcher;

import android.view.WindowInsets;

/** Window insets that a builder can start from. */
public interface Applier {
    WindowInsets toWindowInsets();
}
