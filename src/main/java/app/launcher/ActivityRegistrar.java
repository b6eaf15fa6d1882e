package app.launcher;

import android.graphics.Insets;

/**
 * Calls into platform APIs of newer Android versions.
 */
public final class ActivityRegistrar {
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
