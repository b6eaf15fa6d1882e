package app.launcher;

import android.content.Context;

/**
 * Loads the launcher's themes. measurer and context are what its widget previews are measured
 * with (LauncherAction's default branch); they stay null until the loader is given them.
 */
public class ThemeLoader {
    /** A LayoutMeasurer. */
    public Object measurer;
    public Context context;
}
